/*
 * Gathers memory figures for the current process into one text report, and separately clears
 * input-method references held for an activity. The constructor resolves a system service and a
 * reflected method once and keeps them in fields. describeMemory calls fetchMemoryInfo, which
 * invokes that method for this process only, then appends heap and runtime numbers. All labels and
 * reflected names come from StringDecoder at runtime. Every exception is swallowed, so a failure
 * shows up only as a null report or a silent no-op.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoMonitor
{
    /**
     * Stays null if any step of the constructor throws; fetchMemoryInfo checks it before every
     * call.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    // the process ids of the process that we want memory info for
    private int[] pids = null;

    /**
     * The steps run in order inside one try, so a failure leaves every later field null. For
     * example, if the class lookup throws, pids is already set but memoryInfoMethod stays null,
     * and describeMemory then returns null.
     */
    public MemoryInfoMonitor( Context app )
    {
        try
        {
            activityManager = ( ActivityManager ) app.getSystemService( StringDecoder
                    .decode( new byte[] {},
                            new byte[] {} ) );
            pids = new int[] { android.os.Process.myPid() };
            Class cls = Class.forName( StringDecoder.decode( new byte[] {},
                    new byte[] {} ) );
            memoryInfoMethod = cls.getDeclaredMethod( StringDecoder.decode(
                    new byte[] {},
                    new byte[] {} ), new Class[] { int[].class } );
        }
        catch ( Exception e )
        {
        }
    }

    /**
     * Tries at most four times, because loop reaches 5 at the start of the fifth pass and the
     * method returns. A pass ends the loop only when the field is found and cleared; a null
     * manager or any thrown exception starts another pass.
     */
    public static void fixInputMethodLeak( Activity activity )
    {
        if ( activity == null )
        {
            return;
        }
        int loop = 0;
        while ( true )
        {
            if ( ++loop == 5 )
            {
                return;
            }
            try
            {
                InputMethodManager imm = ( InputMethodManager ) activity
                        .getSystemService( StringDecoder
                                .decode( new byte[] {},
                                        new byte[] {} ) );
                if ( imm != null )
                {
                    Class imClass = InputMethodManager.class;
                    Method dispatchFinish = imClass.getMethod( StringDecoder
                            .decode( new byte[] {},
                                    new byte[] {} ), IBinder.class );
                    if ( dispatchFinish != null )
                    {
                        // The decor view's window token is passed as the single IBinder argument,
                        // and the call's return value is ignored.
                        dispatchFinish.invoke( imm, activity.getWindow().getDecorView()
                                .getWindowToken() );
                    }
                    Field servedView = imClass.getDeclaredField( StringDecoder.decode(
                            new byte[] {}, new byte[] {} ) );
                    if ( servedView != null )
                    {
                        servedView.setAccessible( true );
                        // Setting the field to null on this manager instance is the only step that
                        // counts as success.
                        servedView.set( imm, null );
                        break;
                    }
                }
            }
            catch ( Exception e )
            {
            }
        }
    }

    private Debug.MemoryInfo fetchMemoryInfo()
    {
        if ( memoryInfoMethod != null )
        {
            try
            {
                // the memory info of only one process is taken here.
                final Debug.MemoryInfo[] result = ( Debug.MemoryInfo[] ) memoryInfoMethod.invoke(
                        activityManager, new Object[] { pids } );
                // Only one pid is sent, so only the first element is read. An empty result throws
                // inside the try and makes the method return null.
                return result[ 0 ];
            }
            catch ( Exception e )
            {
            }
        }
        return null;
    }

    /**
     * Returns null when no memory info could be fetched. Otherwise the StringDecoder labels are
     * joined with the numbers in a fixed order.
     */
    public String describeMemory()
    {
        final Debug.MemoryInfo info = fetchMemoryInfo();
        String result = null;
        if ( info != null )
        {
            result = StringDecoder.decode( new byte[] {},
                    new byte[] {} ) + info.dalvikPss;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + info.dalvikSharedDirty;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + info.dalvikPrivateDirty;
            result = ( result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {} ) ) + info.nativePss;
            result = ( result + StringDecoder
                    .decode( new byte[] {},
                            new byte[] {} ) ) + info.nativeSharedDirty;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + info.nativePrivateDirty;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) )
                    + info.otherPss;
            result = ( result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {} ) ) + info.otherSharedDirty;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + info.otherPrivateDirty;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) );
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Dividing twice by 1024 gives megabytes as a float; for example, 8388608 bytes
            // becomes 8.0.
            result = ( result + StringDecoder.decode(
                    new byte[] {}, new byte[] {} ) )
                    + totalMemory / 1024.0F / 1024.0F;
            result = ( result + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
            result = ( result + StringDecoder.decode(
                    new byte[] {}, new byte[] {} ) )
                    + ( totalMemory - freeMemory ) / 1024.0F / 1024.0F;
            result = ( result + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
            // Free memory is divided only once, so it is in kilobytes, unlike the two figures
            // before it.
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + freeMemory / 1024.0F;
            result = ( result + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
            // Shifting right by 10 divides the byte counts by 1024 and drops the remainder; for
            // example, 3000 becomes 2.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + nativeHeapSize;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + nativeHeapAllocatedSize;
            result = ( result + StringDecoder.decode( new byte[] {},
                    new byte[] {} ) ) + nativeHeapFreeSize;
            result = ( result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {} ) );
        }
        return result;
    }
}
