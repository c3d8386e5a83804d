// Stand-in for the JiGuang JVerification SDK (cn.jiguang.verifysdk, one-click login through the
// mobile operator), which no registry here serves and which needs a SIM and the operator gateway.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
