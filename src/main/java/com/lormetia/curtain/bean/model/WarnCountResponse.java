/*
 * Wraps a list of WarnCountBean entries, shaped like the sample in its comment.
 */
package com.lormetia.curtain.bean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarnCountResponse implements Serializable {
    /**
     * result : [{"thingId":7105652850860924433,"num":2}]
     */
    private List<WarnCountBean> result;

    /**
     * Starts with an empty ArrayList, so getResult returns a non-null list on a new object;
     * setResult can still replace it with null.
     */
    public WarnCountResponse() {
        result = new ArrayList<>();
    }

    public List<WarnCountBean> getResult() {
        return result;
    }

    public void setResult(List<WarnCountBean> result) {
        this.result = result;
    }

}
