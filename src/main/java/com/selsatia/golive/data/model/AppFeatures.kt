/*
 * Feature flags: live, VOD and series each have enabled; VOD also has offline.
 */
package com.selsatia.golive.data.model

class AppFeatures(val list: FeatureList) {
    class FeatureList(val live: Feature, val vod: VodFeature, val tvSeries: Feature)
    class Feature(val enabled: Boolean)
    class VodFeature(val enabled: Boolean, val offline: Boolean)
}
