package cn.zhui.client1821936;

/** The object the HTML mode's page reaches as "zhuievent". */
public class JavascriptInterface {
    public JavascriptInterface(HtmlModeActivity activity) {
    }
}
