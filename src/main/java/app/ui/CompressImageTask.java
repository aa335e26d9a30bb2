/*
 * Runs one of two background jobs, chosen by mode. Mode 0 decodes the image at the given Uri and
 * compresses it toward a byte target or a quality setting, depending on the visible ViewPager
 * page, then publishes the file, copies its metadata and bumps a stored counter. Any other mode
 * builds an ad query URL from an AdQueryLoader's parameters and signals. doInBackground produces
 * the result off the main thread, and onPostExecute, on the main thread, either updates
 * MainActivity's result text and buttons or loads the URL into the loader's WebView. The type of
 * target depends on mode, and every cast relies on that pairing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdSignals;
import com.google.android.gms.internal.ads.AdSignalsException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import adlog.AdLog;
import adparams.QueryParams;
import adruntime.AdQueryLoader;
import tasks.TaggedRunnable;
import text.Strings;

/**
 * The Object type parameters let one class carry both jobs, so callers must pass arguments that
 * match the mode given to the constructor.
 */
public final class CompressImageTask extends AsyncTask<Object, Void, Object> {

    /**
     * Mode 0 compresses the image and returns a Pair of the result image Uri
     * and its size in bytes (null on failure); any other mode builds the ad
     * query URL.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object doInBackground(Object... args) {
        switch (mode) {
            case 0: {
                // Callers such as DoubleQualityCompress pass a Uri[], which Java hands over as the
                // varargs array itself, so this cast holds; only the first element is used.
                Uri[] uris = (Uri[]) args;
                Bitmap bitmap;
                File compressedFile;
                // The 'Z' is a literal letter, not a zone pattern, so the formatter is set to UTC
                // for that suffix to be true; the same formatter stamps both the start and end
                // times.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedDate = dateFormat.format(new Date());
                ((MainActivity) target).startTime = formattedDate;
                ((MainActivity) target).startMillis = System.currentTimeMillis();
                Uri sourceUri = uris[0];
                double targetBytes = CompressorFragment.maxSizeBytes;
                int quality = QualityFragment.quality;
                try {
                    // Any exception from decoding, compressing, publishing or copying metadata
                    // falls to the catch below and yields null, which onPostExecute treats as a
                    // failed compression.
                    bitmap = ((MainActivity) target).decodeBitmap(sourceUri, ((MainActivity) target).openInput(sourceUri));
                    ViewPager pager = (ViewPager) ((MainActivity) target).findViewById(R.id.viewpager);
                    CompressorFragment fragment = (CompressorFragment) ((MainActivity) target).
                            getFragments().findFragment("android:switcher:" + R.id.viewpager + ":0");
                    if (fragment != null) {
                        targetBytes = CompressorFragment.maxSizeBytes;
                    }
                    // Page 0 compresses toward a byte target; any other page uses the quality
                    // setting.
                    if (pager.getCurrentItem() == 0) {
                        // When the original is already smaller than the target, e.g. 300000 bytes
                        // against a 500000-byte target, nothing is compressed and null is
                        // returned, so onPostExecute shows the not-possible dialog.
                        if (((MainActivity) target).originalSize < targetBytes) {
                            new Handler(Looper.getMainLooper()).post(new TaggedRunnable(27, this));
                            return null;
                        }
                        compressedFile = MainActivity.compressToSize(((MainActivity) target), bitmap,
                                targetBytes);
                    } else {
                        QualityFragment fragment2 = (QualityFragment) ((MainActivity) target).
                                getFragments().findFragment("android:switcher:" + R.id.viewpager + ":1");
                        if (fragment2 != null) {
                            // Values of 1 or below are raised to 1 and written back to the shared
                            // static, so a bar set to 0 compresses at quality 1 and later reads of
                            // the field also see 1.
                            if (QualityFragment.quality <= 1) {
                                QualityFragment.quality = 1;
                            }
                            quality = QualityFragment.quality;
                        }
                        compressedFile = MainActivity.compressToQuality(((MainActivity) target), bitmap,
                                quality);
                    }
                    // The end time is taken before publishing and copying metadata, so endMillis
                    // minus startMillis covers decoding and compression only.
                    String formattedDate2 = dateFormat.format(new Date());
                    ((MainActivity) target).endTime = formattedDate2;
                    ((MainActivity) target).endMillis = System.currentTimeMillis();
                    // Only the Uri of the returned pair is used; the size reported to the UI is
                    // read from the file on disk below.
                    Pair<Uri, Integer> info = MainActivity.publishFile(((MainActivity) target),
                            compressedFile);
                    Uri resultUri = info.first;
                    ((MainActivity) target).metadataEntries.clear();
                    MainActivity.copyMetadata(((MainActivity) target),
                            sourceUri, resultUri);
                    long compImgSize = compressedFile.length();

                    SharedPreferences prefs;
                    SharedPreferences.Editor editor;
                    // Counts successful compressions across launches; it is bumped only after
                    // every earlier step succeeded, and apply() writes it asynchronously.
                    prefs = ((MainActivity) target).getSharedPreferences("comcounter_prefs", Context.MODE_PRIVATE);
                    int count = prefs.getInt("comcounter", 0);
                    count++;
                    editor = prefs.edit();
                    editor.putInt("comcounter", count);
                    editor.apply();

                    // The long size autoboxes to Long, which is the type onPostExecute casts the
                    // second element to.
                    return new Pair<>(resultUri, compImgSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            default: {
                Void[] unused = (Void[]) args;
                AdQueryLoader adTask = (AdQueryLoader) target;
                try {
                    // Waits at most one second for the signals. On timeout or failure the field
                    // keeps its previous value, and if that value is null the URL is built without
                    // signal data.
                    adTask.signals = adTask.signalsFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLog.error("", e);
                } catch (TimeoutException e) {
                    AdLog.error(
                            "",
                            e);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) AdFlag.AD_QUERY_PATH.get());
                QueryParams params = adTask.queryParams;
                builder.appendQueryParameter("query", params.query);
                builder.appendQueryParameter("pubId", params.publisherId);
                builder.appendQueryParameter("mappver", params.appVersion);
                TreeMap<String, String> parameters = params.extras;
                // TreeMap iterates in ascending key order, so the extra parameters follow query,
                // pubId and mappver in sorted order.
                for (String parameterKey : parameters.keySet()) {
                    builder.appendQueryParameter(parameterKey,
                            parameters.get(parameterKey));
                }
                Uri uri = builder.build();
                AdSignals signals = adTask.signals;
                if (signals != null) {
                    try {
                        {
                            Context context = adTask.context;
                            // If AdSignalsException is thrown, uri stays as built above.
                            uri = AdSignals.addSignals(uri, signals.source.getSignals(context));
                        }
                    } catch (AdSignalsException e) {
                        AdLog.error("Unable to process ad data", e);
                    }
                }
                String prefix = adTask.baseUrl();
                String query = uri.getEncodedQuery();
                // The result joins the base URL, a '#' and the encoded query, and it is the string
                // that the default branch of onPostExecute loads.
                return Strings.concat(prefix, "#", query);
            }
        }
    }

    /**
     * Shows the compressed size, or a dialog when compression failed; in the
     * other mode loads the built URL into the ad web view.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onPostExecute(Object arg) {
        Pair<Uri,Long> compressed = null;
        switch (mode) {
            case 0:
                // The unchecked cast matches the Pair<Uri, Long> returned in mode 0; a null arg
                // goes to the failure branch.
                compressed = (Pair<Uri, Long>) arg;
                if (compressed != null) {
                    // Result was returned
                    Uri compressedFile = compressed.first;
                    long compImgSize = compressed.second;
                    double size = compImgSize;
                    // Both figures come from the same byte count: 524288 bytes gives 512.00 KB and
                    // 0.50 MB. String.format uses the default locale, so the decimal separator can
                    // differ.
                    String sizeHlpMsg = String.format("%.2f KB", Double.valueOf(size / 1024.0));
                    String sizeHlpMsg2 = String.format("%.2f MB", Double.valueOf(size / 1048576.0));
                    String compSize = ((MainActivity) target).getString(R.string.sizeCompressedIs) + ": " + sizeHlpMsg + " "
                            + ((MainActivity) target).getString(R.string.mbyte) + " " + sizeHlpMsg2;
                    SpannableString spannable = new SpannableString(compSize);
                    // Show the KB and MB values in bold red
                    int kbStartIndex = compSize.indexOf(sizeHlpMsg);
                    int kbEndIndex = kbStartIndex + sizeHlpMsg.length();
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), kbStartIndex, kbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), kbStartIndex, kbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    kbStartIndex = compSize.indexOf(sizeHlpMsg2);
                    kbEndIndex = kbStartIndex + sizeHlpMsg2.length();
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), kbStartIndex, kbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), kbStartIndex, kbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((MainActivity) target).resultText.setText(spannable);
                    ((MainActivity) target).resultText.setVisibility(View.VISIBLE);
                    ((MainActivity) target).selectButton.setClickable(true);
                    ((MainActivity) target).compressButton.setClickable(true);
                    ((MainActivity) target).secondaryButton.setClickable(true);
                    ((MainActivity) target).progressBar.setVisibility(View.GONE);
                    ((MainActivity) target).progressOverlay.setVisibility(View.GONE);
                } else {
                    // No results was returned by compression procedure
                    ((MainActivity) target).selectButton.setClickable(true);
                    ((MainActivity) target).compressButton.setClickable(false);
                    ((MainActivity) target).secondaryButton.setClickable(true);
                    ((MainActivity) target).progressBar.setVisibility(View.GONE);
                    ((MainActivity) target).progressOverlay.setVisibility(View.GONE);
                    ((MainActivity) target).compressButton.setText(R.string.compnotdone);
                    // The compress button stays unclickable until the dialog's single button is
                    // tapped, and its DialogClickHandler kind 0 re-enables and restyles the
                    // button; setCancelable(false) makes that tap the only way to close the
                    // dialog.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(((MainActivity) target));
                    dialogBuilder.setTitle(R.string.compressnotpossible);
                    dialogBuilder.setMessage(R.string.compressNotPossibleInfo);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setPositiveButton(R.string.continuestr, new DialogClickHandler(0, this));
                    dialogBuilder.show();
                }
                break;

            default:
                String url = (String) arg;
                WebView webView = ((AdQueryLoader) target).webView;
                // Nothing is loaded when the loader has no WebView or the URL is null.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
        }
    }

    /**
     * Holds a MainActivity in mode 0 and an AdQueryLoader otherwise; DialogClickHandler also reads
     * it as a MainActivity.
     */
    public final Object target;

    public final int mode;

    /**
     * mode selects the branch in doInBackground and onPostExecute: 0 compresses, anything else
     * builds the ad query.
     */
    public CompressImageTask(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
