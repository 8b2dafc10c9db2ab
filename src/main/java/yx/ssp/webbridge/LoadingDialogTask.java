/*
 * Shows the host's loading dialog with the message when show is true and hides it otherwise, so
 * one runnable covers both actions.
 */
package yx.ssp.webbridge;

class LoadingDialogTask implements Runnable {
    final AdWebHost owner;
    final boolean show;
    final String message;

    LoadingDialogTask(AdWebHost host, boolean isShow, String msg) {
        owner = host; show = isShow; message = msg;
    }

    @Override
    public void run() {
        if (show) owner.showLoadingDialog(message);
        else owner.hideLoadingDialog();
    }
}
