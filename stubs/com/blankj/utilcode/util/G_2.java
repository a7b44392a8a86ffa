// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): the text that J_2 builds.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;

public class G_2 extends SpannableStringBuilder {
}
