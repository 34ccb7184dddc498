/*
 * Annotation type holding two String constants, CONTENT and SCENE, decoded by StringDecoder at
 * class load.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {

    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
