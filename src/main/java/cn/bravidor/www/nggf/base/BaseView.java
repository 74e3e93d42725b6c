package cn.bravidor.www.nggf.base;

/**
 * What every presenter may ask of its view: errors, the progress dialog and the next screen.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    void showInitDialog();

    void showInitDialog(String msg);

    void hideInitDialog();

    void jump2NextAc(boolean isSuccess);
}
