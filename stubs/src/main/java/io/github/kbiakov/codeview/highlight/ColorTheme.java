// Stand-in for kbiakov CodeView colour themes: background, text, tag and string colours.
package io.github.kbiakov.codeview.highlight;

public enum ColorTheme {
    DEFAULT(0xFFFFFFFF, 0xFF000000, 0xFF000088, 0xFF008800),
    MONOKAI(0xFF272822, 0xFFF8F8F2, 0xFFF92672, 0xFFE6DB74);

    public final int bgContent, noteColor, keywordColor, stringColor;

    ColorTheme(int bgContent, int noteColor, int keywordColor, int stringColor) {
        this.bgContent = bgContent;
        this.noteColor = noteColor;
        this.keywordColor = keywordColor;
        this.stringColor = stringColor;
    }
}
