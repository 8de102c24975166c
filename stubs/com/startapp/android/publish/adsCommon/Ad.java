// Stand-in for the StartApp SDK, an ad service that is not rebuilt here: the ad that listeners
// are handed.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
