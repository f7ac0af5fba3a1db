/*
 * Callback for the alias and tag methods; deleteTags and addAlias pass null instead of a list.
 */
package com.quatato.umenglib;

import java.util.List;

public interface UmengTagListener {
    void onSuccess(List<String> list);
}
