package unnamed;

import java.util.List;

/** The server's account/config reply as ConfigParser.parseConfig fills it: the base request config plus the user's fields. */
public class ApiResponse extends AdRequestConfig {
    public boolean success;
    public String message;
    public String userId;
    public String nickname;
    public boolean vip;
    public boolean logged;
    public long expireTime;
    public boolean needVerify;
    public String phone;
    public String email;
    public List<String> roles;
    public String region;
    public String remark;
}
