// Stand-in for kbiakov CodeView options: the code, its language and the colour theme to show it with.
package io.github.kbiakov.codeview.adapters;

import android.content.Context;
import io.github.kbiakov.codeview.highlight.ColorTheme;

public class Options {
    public final Context context;
    public String code = "";
    public String language;
    public ColorTheme theme = ColorTheme.DEFAULT;

    public Options(Context context) {
        this.context = context;
    }

    public Options withLanguage(String language) {
        this.language = language;
        return this;
    }

    public Options withCode(String code) {
        this.code = code;
        return this;
    }

    public Options withTheme(ColorTheme theme) {
        this.theme = theme;
        return this;
    }

    public static class Default {
        public static Options get(Context context) {
            return new Options(context);
        }
    }
}
