/*
 * Two static helpers restyle a TextView. One wraps every match of a pattern in decoded markup plus
 * highlightTag and renders the result as HTML. The other sets a vertical linear gradient shader on
 * the text paint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextHighlighter {
    
    /** 
     * 高亮匹配查询词 
     *  
     * @param highlightStr   被高亮的词
     * @param sourceStr   被匹配的带高亮文本
     * @param textView    文本控件
     */  
    public static void highlightText(String highlightStr, String sourceStr, TextView textView) {  
        // highlightStr acts as a regular expression, so characters such as '.' or '(' are regex
        // syntax. Each match is replaced by markup containing highlightStr itself rather than the
        // matched text, and '$' or '\' in it are read as replacement syntax.
        sourceStr = sourceStr.replaceAll(highlightStr,  
                StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(Html.fromHtml(sourceStr));
    }

    /**
     * Initialised when the class loads, before any call; reassigning it changes the markup for
     * later calls.
     */
    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 
     * 应用渐变色风格到文本 
     *  
     * @param startColor   开始颜色
     * @param endColor     结束颜色
     * @param textView     文本控件
     */  
    public static void applyGradient(TextView textView, String startColor, String endColor) {
        // The gradient runs from y 0 to the text size in pixels. Past that span, CLAMP holds the
        // end colour. parseColor throws IllegalArgumentException for strings it cannot parse.
        Shader shader = new LinearGradient(0, 0, 0,  
                textView.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor),  
                Shader.TileMode.CLAMP);        textView.getPaint().setShader(shader);  
        // Changing the paint's shader does not redraw the view by itself, so invalidate forces the
        // redraw.
        textView.invalidate();
    }
}
