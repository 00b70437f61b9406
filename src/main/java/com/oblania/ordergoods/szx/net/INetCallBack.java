package com.oblania.ordergoods.szx.net;

import com.szx.rx.http.ResponseVo;

/**
 * What Helper.handleNet / Helper.handle report to: start on subscribe, end when finished either way,
 * complete when the stream completes, and the reply or the error.
 */
public interface INetCallBack<T> {
    void start();

    void end();

    void complete();

    void doSuccess(ResponseVo<T> vo);

    void doSuccess(T t);

    void doFail(ResponseVo<T> vo);

    void doError(Throwable throwable);
}
