// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry), written from the app's calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told of every update that does not go through.
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
