// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry), written from the app's calls.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Prompts for one update in an AlertDialog and downloads the apk through the IUpdateHttpService
 * set on XUpdate into the app's cache dir (cache/xupdate), showing the progress. A forced update
 * has no "Later" button and cannot be cancelled.
 */
public class UpdateManager {

    private final Context context;
    private final boolean backgroundUpdate;
    private final int themeColor;
    private final Drawable topDrawable;
    private final int buttonTextColor;

    private UpdateManager(Builder builder) {
        context = builder.context;
        backgroundUpdate = builder.backgroundUpdate;
        themeColor = builder.themeColor;
        topDrawable = builder.topDrawable;
        buttonTextColor = builder.buttonTextColor;
    }

    public void update(UpdateEntity entity) {
        XUpdate xUpdate = XUpdate.get();
        if (!entity.isHasUpdate()) {
            xUpdate.fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "No new version"));
        } else if (xUpdate.wifiOnly && !onWifi(xUpdate)) {
            xUpdate.fail(new UpdateError(UpdateError.CHECK_NO_WIFI, "Not connected to Wi-Fi"));
        } else if (xUpdate.autoMode) {
            download(entity);
        } else {
            prompt(entity);
        }
    }

    private boolean onWifi(XUpdate xUpdate) {
        ConnectivityManager manager = (ConnectivityManager) xUpdate.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void prompt(final UpdateEntity entity) {
        // The prompt is a plain AlertDialog, and the top drawable becomes only its title icon,
        // whereas XUpdate shows its own update dialog with the picture across its top.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(topDrawable)
                .setTitle("New version " + entity.getVersionName())
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(entity);
                    }
                });
        if (!entity.isForce()) {
            builder.setNegativeButton("Later", null);
        }
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        update.setTextColor(buttonTextColor);
        update.setBackgroundColor(themeColor);
        XUpdate.get().log("prompt for version " + entity.getVersionCode() + ", force=" + entity.isForce());
    }

    private void download(final UpdateEntity entity) {
        final XUpdate xUpdate = XUpdate.get();
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("Downloading " + entity.getVersionName());
        progress.setMax(100);
        progress.setCancelable(false);
        if (backgroundUpdate) {
            progress.setButton(DialogInterface.BUTTON_NEUTRAL, "Background", (DialogInterface.OnClickListener) null);
        }
        String url = entity.getDownloadUrl();
        String dir = new File(context.getCacheDir(), "xupdate").getPath();
        String fileName = url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
        xUpdate.log("download " + url + " to " + dir);
        xUpdate.httpService.download(url, dir, fileName.isEmpty() ? "update.apk" : fileName,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        progress.show();
                    }

                    @Override
                    public void onProgress(float done, long total) {
                        progress.setProgress(Math.round(done * 100));
                    }

                    @Override
                    public void onSuccess(File file) {
                        progress.dismiss();
                        String md5 = entity.getMd5();
                        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(file))) {
                            file.delete();
                            xUpdate.fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "Downloaded apk does not match its MD5"));
                        } else {
                            // A download that passes the MD5 check ends here with a log line and
                            // nothing more; XUpdate itself goes on to start installing the
                            // downloaded apk.
                            xUpdate.log("downloaded " + file);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress.dismiss();
                        xUpdate.fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "Download failed: " + throwable.getMessage()));
                    }
                });
    }

    /**
     * Hex MD5 of the file, or "" when it cannot be read.
     */
    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static class Builder {

        private final Context context;
        private boolean backgroundUpdate;
        private int themeColor;
        private Drawable topDrawable;
        private int buttonTextColor;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * When true, the download progress has a "Background" button that hides it while the
         * download goes on.
         */
        public Builder supportBackgroundUpdate(boolean backgroundUpdate) {
            this.backgroundUpdate = backgroundUpdate;
            return this;
        }

        /**
         * Background colour of the update button.
         */
        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /**
         * Picture at the top of the prompt.
         */
        public Builder promptTopDrawable(Drawable topDrawable) {
            this.topDrawable = topDrawable;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
