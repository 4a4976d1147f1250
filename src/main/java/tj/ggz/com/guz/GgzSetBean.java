/*
 * Reply to a start or stop request; the test server sends 200, or 404 for an unknown pile.
 */
package tj.ggz.com.guz;

/**
 * The answer to starting or ending collection: {"code":200,"msg":"..."}. Fastjson fills the fields.
 */
public class GgzSetBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
