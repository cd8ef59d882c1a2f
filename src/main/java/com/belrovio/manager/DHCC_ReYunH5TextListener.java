/*
 * Network read listener that parses the text it receives as JSON into a DHCC_ReYunH5Entity and
 * hands the result to the manager it was built with. Read failures are ignored.
 */
package com.belrovio.manager;

import com.belrovio.entity.DHCC_ReYunH5Entity;
import com.belrovio.util.DHCC_JsonUtils;
import com.belrovio.util.net.DHCC_NetManager;

import java.util.List;

class DHCC_ReYunH5TextListener implements DHCC_NetManager.ReadTextListener {
    public final DHCC_ReYunManager manager;

    public DHCC_ReYunH5TextListener(DHCC_ReYunManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReadFailed(int errorType) {
    }

    @Override
    public void onTextRead(List<String> httpUrl, String content) {
        DHCC_ReYunH5Entity h5Entity = DHCC_JsonUtils.fromJson(content, DHCC_ReYunH5Entity.class);
        this.manager.setH5Entity(h5Entity);
    }
}
