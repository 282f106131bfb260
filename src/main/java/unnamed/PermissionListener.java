package unnamed;

/** Told how the business service's permission check goes. */
public interface PermissionListener {
    void onRequestPermission();

    void onPermissionGranted();
}
