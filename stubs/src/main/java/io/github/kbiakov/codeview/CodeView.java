// Stand-in for kbiakov CodeView: scrollable monospace code in the theme's colours, tags and strings coloured for xml.
package io.github.kbiakov.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import io.github.kbiakov.codeview.adapters.Options;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only xml is coloured here, with tags in the theme's keyword colour and quoted strings in its
 * string colour; kbiakov's CodeView highlights many more languages.
 */
public class CodeView extends ScrollView {
    private static final Pattern XML = Pattern.compile("(</?[\\w:.-]+|/?>)|(\"[^\"]*\")");
    private final TextView text;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTypeface(Typeface.MONOSPACE);
        text.setTextIsSelectable(true);
        text.setPadding(16, 16, 16, 16);
        HorizontalScrollView row = new HorizontalScrollView(context);
        row.addView(text);
        addView(row);
    }

    public void setOptions(Options options) {
        setBackgroundColor(options.theme.bgContent);
        text.setTextColor(options.theme.noteColor);
        SpannableString code = new SpannableString(options.code);
        if ("xml".equalsIgnoreCase(options.language)) {
            Matcher m = XML.matcher(options.code);
            while (m.find()) {
                int color = m.group(1) != null ? options.theme.keywordColor : options.theme.stringColor;
                code.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        text.setText(code);
    }
}
