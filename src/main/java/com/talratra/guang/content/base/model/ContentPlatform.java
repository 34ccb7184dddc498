/*
 * Annotation type holding five String constants decoded by StringDecoder at class load. They are
 * not compile-time constants, so they cannot be switch case labels.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {

    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});

}
