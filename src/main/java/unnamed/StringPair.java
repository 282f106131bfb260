/*
 * Mutable pair of key and value strings with plain getters and setters. No equals or hashCode is
 * defined, so two pairs holding the same strings are still distinct keys in hash-based
 * collections.
 */
package unnamed;

public class StringPair {
    /**
     * The empty default is always overwritten by the sole constructor, so passing null there
     * leaves the field null.
     */
    private String key="";
    private String value="";

    public StringPair(String key,String value){
        this.key=key;
        this.value=value;
    }
    public void setValue(String value){
        long start=System.currentTimeMillis();
        this.value=value;
        long end=System.currentTimeMillis();
        long limit=1703748011815L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public String getKey(){
        long start=System.currentTimeMillis();
        String res=this.key;
        long end=System.currentTimeMillis();
        long limit=1703748011815L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
    public String getValue(){
        long start=System.currentTimeMillis();
        String res=this.value;
        long end=System.currentTimeMillis();
        long limit=1703748011815L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
    public void setKey(String key){
        long start=System.currentTimeMillis();
        this.key=key;
        long end=System.currentTimeMillis();
        long limit=1703748011815L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
