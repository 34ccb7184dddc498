// Stand-in for StackBlur's NativeBlurProcess (com.enrique.stackblur, not served; the original blurs in
// native code): a plain box blur in Java over a copy of the bitmap, horizontal then vertical.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    public Bitmap blur(Bitmap original, float radius) {
        int r = Math.max(1, Math.round(radius));
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        boxBlur(pixels, pass, w, h, r, 1, w);
        boxBlur(pass, pixels, h, w, r, w, 1);
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with its neighbours within r along one direction (step), line by line (lineStep). */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
