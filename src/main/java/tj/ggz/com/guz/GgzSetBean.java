package tj.ggz.com.guz;

/**
 * The answer to starting or ending collection: {"code":200,"msg":"..."}.
 */
public class GgzSetBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
