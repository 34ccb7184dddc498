/*
 * Lambda that reads the gz_dp_64 dimension through DimenUtils on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

import unnamed.DimenUtils

internal val Dp64Supplier = { DimenUtils.getDimension(R.dimen.gz_dp_64) }
