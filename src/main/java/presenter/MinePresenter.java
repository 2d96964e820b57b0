package presenter;

import contract.MineContract;
import mvp.BasePresenter;

/** The "mine" tab's presenter; the tab loads its user data through UserManager itself. */
public class MinePresenter extends BasePresenter<MineContract.View> {

    public MinePresenter(MineContract.View view) {
        super(view);
    }
}
