package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyles {
    /**
     * @param textView the [TextView] that you want to apply strikethrough operation
     */
    public static void setStrikeThrough(TextView textView) {
        long startTimer = System.currentTimeMillis();
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to apply bold style
     */
    public static void setBold(TextView textView) {
        long startTimer = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to remove bold style from
     */
    public static void unsetBold(TextView textView) {
        long startTimer = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to apply thick stroke
     */
    public static void setThickStroke(TextView textView) {
        long startTimer = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to apply medium stroke
     */
    public static void setMediumStroke(TextView textView) {
        long startTimer = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to apply light stroke to
     */
    public static void setLightStroke(TextView textView) {
        long startTimer = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView the [TextView] that you want to apply thin stroke to
     */
    public static void setThinStroke(TextView textView) {
        long startTimer = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView its stroke width will be cleared
     */
    public static void clearStroke(TextView textView) {
        long startTimer = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0f);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * @param textView its stroke width will be set
     * @param newWidth new width to be applied, negative values become 0
     */
    public static void setStrokeWidth2(TextView textView, int newWidth) {
        long startTimer = System.currentTimeMillis();
        int width = newWidth < 0 ? 0 : newWidth;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209187L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }
}
