/*
 * Holds the fields of a WeChat sign-in as plain strings, the expiry included, with no parsing or
 * checks.
 */
package unnamed;

/** WeChat user info from a sign-in (WeChatAuthHelper). */
public class LoginResult {
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String nickname;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
}
