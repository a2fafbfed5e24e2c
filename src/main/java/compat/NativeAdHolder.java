/*
 * Static one-line wrappers around platform methods that exist only from Android API level 28.
 * Callers need an SDK check before calling them, and keeping the calls here keeps them out of
 * classes that load on older releases. Each wrapper forwards its argument and returns the platform
 * result unchanged.
 */
package compat;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class NativeAdHolder {
    /**
     * The returned Handler is asynchronous: its messages are not held back by synchronization
     * barriers in the looper's queue.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerFallback(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalformatsymbols) {
        return decimalformatsymbols.getDigitStrings();
    }

    /**
     * Packs versionCodeMajor into the upper 32 bits and versionCode into the lower. Example: major
     * 1 with code 5 gives 4294967301.
     */
    public static long getLongVersionCode(PackageInfo packageinfo) {
        return packageinfo.getLongVersionCode();
    }

    /**
     * The Icon wrappers take Object and cast it, so any other type throws ClassCastException. The
     * resource id and package apply only to resource icons, so check getIconType first.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * Cutout safe insets are in pixels.
     */
    public static int getSafeInsetBottom(DisplayCutout displaycutout) {
        return displaycutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displaycutout) {
        return displaycutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displaycutout) {
        return displaycutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displaycutout) {
        return displaycutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewconfiguration) {
        return viewconfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textview) {
        return textview.getTextMetricsParams();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    /**
     * Sets the distance in pixels from the top of the view to its first text baseline.
     */
    public static void setFirstBaselineHeight(TextView textview, int i) {
        textview.setFirstBaselineToTopHeight(i);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewconfiguration) {
        return viewconfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
