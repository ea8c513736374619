/*
 * A full-screen overlay that downloads an ad description as JSON and, when the ad is active and
 * this run falls on the cycle, downloads an ad image. The constructor starts the info download.
 * When that finishes it starts the image download, and when the image arrives the views are sized.
 * So show() can display the ad only after both have arrived. Shared preferences hold a run counter
 * and an "opened" flag for each ad. Every outcome of show() other than displaying the ad finishes
 * the activity, and so do close() and a back key after closing.
 */
package net.ralnolin.ourspam;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;

@SuppressWarnings("deprecation")
public class SpamDialog extends RelativeLayout {

    /**
     * The container that show() adds this overlay to and close() removes it from.
     */
    private final ViewGroup parent;
    private final Activity activity;
    private Animation animShow;
    private Animation animFadeIn;
    private ImageView spamView;
    private ImageView closeView;
    private Runnable showCloseButtonRunnable;
    private Handler mainHandler;
    private Drawable adDrawable;
    private GetAdImageAsyncTask getAdImageAsyncTask;
    private GetAdInfoAsyncTask getAdInfoAsyncTask;
    private AdInfo adInfo;
    private SharedPreferences prefs;
    /**
     * visible becomes true at the start of show() even when nothing ends up displayed. It stops
     * onBackKey() from calling show() a second time.
     */
    private boolean visible = false;
    private boolean closed = false;
    private OnSpamActionListener onActionListener;

    public SpamDialog(final Activity activity, final ViewGroup parent) {
        super(activity);
        this.parent = parent;
        this.activity = activity;
        animShow = AnimationUtils.loadAnimation(activity, R.anim.show);
        setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        animFadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        animFadeIn.setDuration(1000);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // swallow clicks so they don't reach the views underneath
            }
        });

        spamView = new ImageView(getContext());
        spamView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // adDrawable is still null here. The image is set later by prepareView().
        spamView.setImageDrawable(adDrawable);
        spamView.setBackgroundDrawable(null);
        spamView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                openAdPage();
            }
        });
        addView(spamView);

        closeView = new ImageView(getContext());
        closeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_close));
        closeView.setBackgroundDrawable(null);
        // The button stays hidden until showCloseButtonRunnable runs, CLOSE_BUTTON_DELAY_MS (2000
        // ms) after the ad is displayed.
        closeView.setVisibility(View.INVISIBLE);
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                close();
            }
        });
        addView(closeView);

        mainHandler = new Handler();
        showCloseButtonRunnable = new Runnable() {

            @Override
            public void run() {
                // Reveals the close button and drops every pending handler message. If this
                // throws, it tries again after the same delay, but only while the overlay is still
                // attached to a parent.
                try {
                    closeView.setVisibility(View.VISIBLE);
                    mainHandler.removeCallbacksAndMessages(null);
                } catch (final Exception e) {
                    if (SpamDialog.this.getParent() != null)
                        mainHandler.postDelayed(showCloseButtonRunnable, Params.CLOSE_BUTTON_DELAY_MS);
                    e.printStackTrace();
                }
            }
        };

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // adInfo stays null until this download completes. Calling show() before then finishes the
        // activity without an ad.
        loadAdInfo();
    }

    public void setOnActionListener(OnSpamActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void show() {
        visible = true;
        closed = false;
        // Skips the ad when it is inactive, or when its pref flag is already true because
        // openAdPage() ran on an earlier run.
        if (adInfo != null && adInfo.isActive() && !prefs.getBoolean(adInfo.getPref(), false)) {
            // The stored counter is reduced to its place in the cycle. A stored 4, for example,
            // becomes 1.
            final int counter = prefs.getInt(adInfo.getPref() + Params.PREF_COUNTER_SUFFIX, 0)
                    % Params.COUNT_OF_RUNS_FOR_CYCLE;
            // If the stored value is 0 and the image has loaded, the ad is displayed and 1 is
            // stored. A stored 1 becomes 2 and the activity finishes. A stored 3 reduces to 0, so
            // the ad is displayed again. Because counter + 1 is what gets written, stored values
            // stay between 1 and 3.
            if (counter == Params.INDEX_IN_CYCLE && adDrawable != null) {
                parent.addView(SpamDialog.this);
                startAnimation(animFadeIn);
                spamView.startAnimation(animShow);
                mainHandler.postDelayed(showCloseButtonRunnable, Params.CLOSE_BUTTON_DELAY_MS);
                if (onActionListener != null)
                    onActionListener.onSpamShow(adInfo.getPref());
                prefs.edit().putInt(adInfo.getPref() + Params.PREF_COUNTER_SUFFIX, counter + 1).commit();
            } else if (counter != Params.INDEX_IN_CYCLE) {
                prefs.edit().putInt(adInfo.getPref() + Params.PREF_COUNTER_SUFFIX, counter + 1).commit();
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    public void close() {
        parent.removeView(SpamDialog.this);
        closed = true;
        visible = false;
        if (onActionListener != null)
            onActionListener.onSpamClose(adInfo.getPref());
        activity.finish();
    }

    /**
     * Back finishes the activity once the ad is closed and tries show() if it has not run. While
     * the ad is up, back is ignored, so it can only be dismissed with the close button or a tap.
     */
    public void onBackKey() {
        if (closed) {
            activity.finish();
        } else if (!visible) {
            show();
        }
    }

    /**
     * Removes the pending close-button runnable and cancels running downloads, so their completion
     * callbacks do not reach an activity that is being destroyed.
     */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (getAdInfoAsyncTask != null && getAdInfoAsyncTask.getStatus() == AsyncTask.Status.RUNNING)
            getAdInfoAsyncTask.cancel(true);
        if (getAdImageAsyncTask != null && getAdImageAsyncTask.getStatus() == AsyncTask.Status.RUNNING)
            getAdImageAsyncTask.cancel(true);
    }

    /**
     * Returns an empty string until the ad info has loaded.
     */
    public String getPref() {
        return adInfo != null ? adInfo.getPref() : "";
    }

    private void openAdPage() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getUrl())));
        } catch (final ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Toast.makeText(getContext(), "Error: " + anfe.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The ad is marked as opened even when no activity could handle its URL. From then on
        // show() always skips this ad.
        prefs.edit().putBoolean(adInfo.getPref(), true).commit();
        if (onActionListener != null)
            onActionListener.onSpamOpen(adInfo.getPref());
        close();
    }

    private void loadAdInfo() {
        // Never starts a second info download while one is still running.
        if (getAdInfoAsyncTask == null || getAdInfoAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
            getAdInfoAsyncTask = new GetAdInfoAsyncTask();
            getAdInfoAsyncTask.execute();
        }
    }

    private void loadAdDrawable() {
        final boolean taskNotRunning = getAdImageAsyncTask == null || getAdImageAsyncTask.getStatus() != AsyncTask.Status.RUNNING;
        final boolean hasAdInfo = adInfo != null;
        // Uses the same counter test as show(), so the image is fetched only on runs where the ad
        // could be displayed.
        if (taskNotRunning && hasAdInfo && adInfo.isActive() &&
                prefs.getInt(adInfo.getPref() + Params.PREF_COUNTER_SUFFIX, 0)
                        % Params.COUNT_OF_RUNS_FOR_CYCLE == Params.INDEX_IN_CYCLE) {
            getAdImageAsyncTask = new GetAdImageAsyncTask();
            getAdImageAsyncTask.execute(getResources().getConfiguration().locale.toString());
        }
    }

    private class GetAdImageAsyncTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... params) {
            try {
                // Any locale string that contains "ru", such as "ru_RU", selects the Russian
                // image. All others get the English one.
                final byte[] response = HttpLoader.load(params[0].contains("ru") ? Params.AD_IMAGE_URL_RU : Params.AD_IMAGE_URL_EN);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
                return new BitmapDrawable(bitmap);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);
            if (drawable != null) {
                adDrawable = drawable;
                prepareView();
            }
        }
    }

    private class GetAdInfoAsyncTask extends AsyncTask<Void, Void, AdInfo> {

        @Override
        protected AdInfo doInBackground(Void... params) {
            try {
                final byte[] response = HttpLoader.load(Params.AD_TEXT_URL);
                final String responseString = new String(response);
                // Keeps only the span from the first '{' to the last '}', so text around the JSON
                // is ignored. For example, "<p>{…}</p>" becomes "{…}".
                final int jsonStart = responseString.indexOf("{");
                final int jsonEnd = responseString.lastIndexOf("}");
                // A response with no braces gives null info, which disables the ad for this run.
                if (jsonStart >= 0 && jsonEnd > 0) {
                    final Gson gson = new Gson();
                    return gson.fromJson(responseString.substring(jsonStart, jsonEnd + 1), AdInfo.class);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AdInfo adInfo) {
            super.onPostExecute(adInfo);
            // Stored even when null, after which loadAdDrawable() does nothing.
            SpamDialog.this.adInfo = adInfo;
            loadAdDrawable();
        }
    }

    private void prepareView() {
        final Point size = new Point();
        // From KitKat on, the real size including system bars is used. Older versions use the
        // deprecated width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        } else {
            size.x = activity.getWindowManager().getDefaultDisplay().getWidth();
            size.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        }
        final MarginLayoutParams layoutParams = new LayoutParams(size.x, size.y);
        setLayoutParams(layoutParams);

        final int widthImage, heightImage;
        // A wide or square image fills 90% of the width, and a tall image fills 90% of the height,
        // keeping its aspect ratio. For example, on a 1080×1920 screen a 600×400 image becomes
        // 972×648, with margins (1080 − 972) / 2 = 54 and (1920 − 648) / 2 = 636 to centre it.
        if (adDrawable.getIntrinsicWidth() >= adDrawable.getIntrinsicHeight()) {
            widthImage = (int) (size.x * 0.9);
            heightImage = (int) (widthImage * ((float) adDrawable.getIntrinsicHeight() / adDrawable.getIntrinsicWidth()));
        } else {
            heightImage = (int) (size.y * 0.9);
            widthImage = (int) (heightImage * ((float) adDrawable.getIntrinsicWidth() / adDrawable.getIntrinsicHeight()));
        }

        final RelativeLayout.LayoutParams adImageParams = new RelativeLayout.LayoutParams(widthImage, heightImage);
        adImageParams.setMargins((size.x - widthImage) / 2, (size.y - heightImage) / 2, 0, 0);
        spamView.setLayoutParams(adImageParams);
        spamView.setImageDrawable(adDrawable);

        // The button is 10% of the image width, and its margins put its centre on the image's
        // top-right corner. In the example above it is 97 px wide, with a left margin of (1080 +
        // 972 − 97) / 2 → 977 and a top margin of (1920 − 648 − 97) / 2 → 587. That places its
        // centre at about (1025.5, 635.5), next to the corner at (1026, 636).
        final int closeButtonSize = (int) (widthImage * 0.1f);
        final RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);
        //noinspection SuspiciousNameCombination
        closeButtonParams.setMargins((int) ((size.x + widthImage - closeButtonSize) / 2f),
                (int) ((size.y - heightImage - closeButtonSize) / 2f), 0, 0);
        closeView.setLayoutParams(closeButtonParams);
    }
}
