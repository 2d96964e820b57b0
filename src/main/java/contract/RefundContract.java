package contract;

/** The refund form: the server's answer to a refund request. */
public interface RefundContract {
    interface View {
        void showToast(String message);

        void onRefundSubmitted(String message);
    }
}
