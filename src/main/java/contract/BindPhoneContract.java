package contract;

/** The bind-phone form: the server's answer. */
public interface BindPhoneContract {
    interface View {
        void onBindSuccess(String msg);

        void showError(String message);
    }
}
