/*
 * Plain holder for six string settings (channel, token, appId, secret, version, name) with
 * accessors, value-based equals and hashCode, and a toString that joins the six values. Every
 * method reads two System.currentTimeMillis values around its work and prints the difference
 * followed by a decoded suffix, but only when that difference exceeds a fixed constant. Apart from
 * that print, the accessors only store or return the field. equals and hashCode use the same six
 * getters, so objects that compare equal also hash alike. canEqual is the hook that keeps equals
 * symmetric if a subclass narrows what it will match.
 */
package unnamed;

/**
 * @description 应用
 */
public class AppConfig {

    private String channel;

    private String token;

    private String appId;

    private String secret;

    private String version;

    private String name;

    public void setChannel(String channel) {
        // elapsed is the wall-clock difference in milliseconds, so it can be negative if the
        // system clock is set back between the two reads. The print below depends only on this
        // comparison, not on the stored value.
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field exactly as set, including null. No default is substituted.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String secret = this.secret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Checks run in order: identity, type, canEqual, then channel, token, appId, secret, version
     * and name. The first mismatch returns false. Each exit path runs the same elapsed-time check
     * before returning.
     */
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        // The same reference is equal without any field being read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(o instanceof AppConfig)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AppConfig other = (AppConfig) o;
        // Asks the other object whether it accepts this one. For two plain AppConfig objects this
        // always passes, but an overriding canEqual in a subclass can refuse, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        // Two nulls count as equal, and a null paired with a value does not. break skips to the
        // next field, while falling out of the block returns false. The five blocks below follow
        // the same pattern.
        channelCheck:
        {
            if (this$channel == null) {
                if (other$channel == null) {
                    break channelCheck;
                }
            } else if (this$channel.equals(other$channel)) {
                break channelCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        tokenCheck:
        {
            if (this$token == null) {
                if (other$token == null) {
                    break tokenCheck;
                }
            } else if (this$token.equals(other$token)) {
                break tokenCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        appIdCheck:
        {
            if (this$appId == null) {
                if (other$appId == null) {
                    break appIdCheck;
                }
            } else if (this$appId.equals(other$appId)) {
                break appIdCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The secret takes part in equality, so two configs that differ only in secret are not
        // equal.
        final Object this$secret = this.getSecret();
        final Object other$secret = other.getSecret();
        secretCheck:
        {
            if (this$secret == null) {
                if (other$secret == null) {
                    break secretCheck;
                }
            } else if (this$secret.equals(other$secret)) {
                break secretCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        versionCheck:
        {
            if (this$version == null) {
                if (other$version == null) {
                    break versionCheck;
                }
            } else if (this$version.equals(other$version)) {
                break versionCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        nameCheck:
        {
            if (this$name == null) {
                if (other$name == null) {
                    break nameCheck;
                }
            } else if (this$name.equals(other$name)) {
                break nameCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all six fields matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 for null. With channel and token both null: 1*59+43 = 102, then
     * 102*59+43 = 6061. int arithmetic wraps on overflow without error.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        final Object $channel = this.getChannel();
        // The null constant 43 keeps a null field from hashing like a field whose own hashCode is
        // 0.
        result = result * 59 + (($channel == null) ? 43 : $channel.hashCode());
        final Object $token = this.getToken();
        result = result * 59 + (($token == null) ? 43 : $token.hashCode());
        final Object $appId = this.getAppId();
        result = result * 59 + (($appId == null) ? 43 : $appId.hashCode());
        final Object $secret = this.getSecret();
        result = result * 59 + (($secret == null) ? 43 : $secret.hashCode());
        final Object $version = this.getVersion();
        result = result * 59 + (($version == null) ? 43 : $version.hashCode());
        final Object $name = this.getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any AppConfig, including subclasses, unless a subclass overrides it. equals calls
     * this on the other object, not on this one.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        boolean isAppConfig = other instanceof AppConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppConfig;
    }

    /**
     * Read through the getter by equals, hashCode and toString, so an overriding getter in a
     * subclass would change all three.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecret(String secret) {
        long startTime = System.currentTimeMillis();
        this.secret = secret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Version is compared in equals and hashed, though no other method here reads it.
     */
    public void setVersion(String version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Each StringDecoder.decode call runs anew on every toString call. Nothing is cached
        // between calls.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the joined text after the same elapsed-time check as the accessors.
        return text;
    }
}
