// Stand-in for the video engine's network predictor (com.bytedance.vcloud, not served): the speed
// record type the app's SpeedRecord implements; the app calls nothing on it.
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedRecordOld {
}
