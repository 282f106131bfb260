/*
 * Records the moment each stage of a request is reached and turns pairs of those marks into
 * non-negative durations. Each setX method stores SystemClock.elapsedRealtime() in its own field.
 * Each latency getter subtracts one stored mark from another and clamps a negative result to zero,
 * so both marks must be set before the getter that reads them. Fields start at zero, so a mark
 * that was never set reads as 0 and causes no error. The base time is the one value that comes
 * from the caller instead of the clock. Every method also times its own body in wall-clock
 * milliseconds and prints that figure only when it is above a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

public class StageTimer {
  /**
   * This is the reference point for getParseDuration, and getRequestStart returns it unchanged.
   */
  private long requestStart;
  
  private long requestEnd;
  
  private long responseStart;
  
  private long responseEnd;
  
  private long decodeStart;
  
  private long decodeEnd;
  
  private long cacheStart;
  
  private long cacheEnd;
  
  /**
   * Stays zero until setParseStart runs; getStartTime treats zero as unset and returns requestEnd
   * in its place.
   */
  private long parseStart;
  
  private long finishStart;
  
  private long dispatchStart;
  
  private long dispatchEnd;
  
  private long callbackStart;
  
  private long callbackEnd;
  
  private long renderStart;
  
  private long renderEnd;
  
  private long saveStart;
  
  private long saveEnd;
  
  /**
   * Written only by setBaseTime with whatever the caller passes and never read from the clock, so
   * its unit and origin are the caller's.
   */
  private long baseTime;
  
  public void setParseStart() {
    // Every method wraps its work in two System.currentTimeMillis() readings and prints the
    // difference, with a decoded suffix, only when it exceeds the constant in the if below.
    long st = System.currentTimeMillis();
    // elapsedRealtime counts milliseconds since boot, including deep sleep, and does not jump when
    // the wall clock changes, so differences between marks stay valid if the clock is adjusted.
    this.parseStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    // For a single field write the measured dur is normally 0, so nothing is printed.
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setRequestStart() {
    long st = System.currentTimeMillis();
    this.requestStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  // Falls back to the request end when the parse mark is not after the request start.
  public long getParseDuration() {
    long st = System.currentTimeMillis();
    long base = this.requestStart;
    long startFromParse = this.parseStart;
    long startFromRequest = this.requestEnd;
    // For example, with requestStart 1000 and parseStart 1250 the result is 250. If parseStart is
    // 0, then 0 - 1000 is not positive, so with requestEnd 1400 the result becomes 400.
    long end = (startFromParse - base > 0L) ? (startFromParse - base) : (startFromRequest - base);
    // If requestEnd is also unset, the fallback gives 0 - 1000 = -1000, which is returned as 0.
    end = Math.max(0L, end);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return end;
  }
  
  public void setRequestEnd() {
    long st = System.currentTimeMillis();
    this.requestEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setCacheStart() {
    long st = System.currentTimeMillis();
    this.cacheStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setCallbackStart() {
    long st = System.currentTimeMillis();
    this.callbackStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setCallbackEnd() {
    long st = System.currentTimeMillis();
    this.callbackEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getRequestStart() {
    long st = System.currentTimeMillis();
    // This is a raw elapsedRealtime mark, not a duration, and it is 0 if setRequestStart was never
    // called.
    long res = this.requestStart;
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return res;
  }
  
  public void setResponseStart() {
    long st = System.currentTimeMillis();
    this.responseStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setResponseEnd() {
    long st = System.currentTimeMillis();
    this.responseEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getDecodeLatency() {
    long st = System.currentTimeMillis();
    // For example, dispatchStart 2000 and decodeStart 2035 give 35; if decodeStart is still 0, the
    // negative difference becomes 0.
    long lat = Math.max(0L, this.decodeStart - this.dispatchStart);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public void setDecodeStart() {
    long st = System.currentTimeMillis();
    this.decodeStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getResponseLatency() {
    long st = System.currentTimeMillis();
    // This is the span from the cache mark to the response start mark, so setCacheStart must run
    // before setResponseStart for the result to be non-zero.
    long lat = Math.max(0L, this.responseStart - this.cacheStart);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public void setDecodeEnd() {
    long st = System.currentTimeMillis();
    this.decodeEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getStartTime() {
    long st = System.currentTimeMillis();
    // Returns a timestamp rather than a duration: parseStart if it was set, otherwise requestEnd,
    // and 0 if neither was set.
    long start = (this.parseStart != 0L) ? this.parseStart : this.requestEnd;
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return start;
  }
  
  public long getFinishLatency() {
    long st = System.currentTimeMillis();
    // This is the span from setFinishStart to setRenderStart.
    long lat = Math.max(0L, this.renderStart - this.finishStart);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public long getCallbackLatency() {
    long st = System.currentTimeMillis();
    // This is the span from setCallbackStart to setSaveEnd, so it includes whatever runs between
    // the callback and the end of the save.
    long lat = Math.max(0L, this.saveEnd - this.callbackStart);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public void setDispatchStart() {
    long st = System.currentTimeMillis();
    this.dispatchStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getDispatchLatency() {
    long st = System.currentTimeMillis();
    // This is the span from setDispatchEnd to setCallbackEnd; it is 0 when the callback end is
    // marked first or is never marked.
    long lat = Math.max(0L, this.callbackEnd - this.dispatchEnd);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public void setDispatchEnd() {
    long st = System.currentTimeMillis();
    this.dispatchEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setRenderStart() {
    long st = System.currentTimeMillis();
    this.renderStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setBaseTime(long imgTime) {
    long st = System.currentTimeMillis();
    // The value is stored unchanged, with no clamping or conversion, so a negative or zero value
    // is returned by getBaseTime as given.
    this.baseTime = imgTime;
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setRenderEnd() {
    long st = System.currentTimeMillis();
    this.renderEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getBaseTime() {
    long st = System.currentTimeMillis();
    long res = this.baseTime;
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return res;
  }
  
  public void setSaveEnd() {
    long st = System.currentTimeMillis();
    this.saveEnd = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setSaveStart() {
    long st = System.currentTimeMillis();
    this.saveStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void setFinishStart() {
    long st = System.currentTimeMillis();
    this.finishStart = SystemClock.elapsedRealtime();
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public long getSaveLatency() {
    long st = System.currentTimeMillis();
    // This is the span from setDecodeEnd to setSaveStart, for example decodeEnd 3000 and saveStart
    // 3120 give 120.
    long lat = Math.max(0L, this.saveStart - this.decodeEnd);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
  
  public long getRenderLatency() {
    long st = System.currentTimeMillis();
    // This is positive only when responseEnd is marked after renderEnd. For example, renderEnd 500
    // and responseEnd 650 give 150, and the reverse order gives 0.
    long lat = Math.max(0L, this.responseEnd - this.renderEnd);
    long dur = System.currentTimeMillis() - st;
    if (dur > 1703748012198L)
      System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return lat;
  }
}
