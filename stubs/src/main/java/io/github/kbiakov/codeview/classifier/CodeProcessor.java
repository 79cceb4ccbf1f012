// Stand-in for kbiakov CodeView's language classifier: nothing to train, the language always comes from Options.
package io.github.kbiakov.codeview.classifier;

import android.content.Context;

public final class CodeProcessor {
    private CodeProcessor() {}

    public static void init(Context context) {
    }
}
