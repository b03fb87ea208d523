package com.soltatia.treksounds.newBoard.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base activity that reports permission outcomes to its own subclass through PermissionListener.
 * onCreate casts this to PermissionListener, so a subclass that does not implement it fails with
 * ClassCastException when it is created.
 */
public class MyPermission extends AppCompatActivity {

    private PermissionListener listener;
    private int mRequestCode = 0;
    private String permission = "";
    /**
     * registerForActivityResult has to run before the activity is started, which a field
     * initializer does. A refusal here only shows a toast and does not call onPermissionDenied.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    afterPermission();
                } else {
                    Toast.makeText(this,"Please allow permission",Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // subclasses are expected to implement PermissionListener
        listener = (PermissionListener) this;
    }

    /**
     * On API 30 to 32, storage counts as granted only with all-files access. From API 33 it needs
     * the image, video and audio permissions, below API 30 WRITE_EXTERNAL_STORAGE.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readImagesPermission = checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            int readVideoPermission = checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);

            int audioPermission = checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);

            return readImagesPermission == PackageManager.PERMISSION_GRANTED &&
                    readVideoPermission == PackageManager.PERMISSION_GRANTED &&
                    audioPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The name and code are stored so that onResume and afterPermission can report them later.
     * requestCode is the value passed back to onRequest.
     */
    public void startPermission(String permissionName, int requestCode){
        permission = permissionName;
        mRequestCode = requestCode;
        startPermission(this, permissionName, mRequestCode);
    }

    /**
     * The all-files settings screen (API 30 to 32) and the media permission request (API 33 and
     * up) return to this activity through onResume, so a stored WRITE_EXTERNAL_STORAGE request's
     * result is checked here.
     */
    @Override
    protected void onResume() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (isStoragePermissionGranted()) {
                    afterPermission();
                } else {
                    if (listener != null) {
                        listener.onPermissionDenied(mRequestCode, permission);
                        // The stored name is cleared after a denial so later resumes do not report
                        // it again.
                        permission = "";
                    }
                }
            }
        }else {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    afterPermission();
                } else {
                    if (listener != null) {
                        listener.onPermissionDenied(mRequestCode, permission);
                        permission = "";
                    }
                }
            }
        }
        super.onResume();
    }

    /**
     * Does nothing below API 30. It first opens the settings page for this package and falls back
     * to the general all-files list if that intent throws. Both use request code 100.
     */
    private void openExternalStorage(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("ACCESS ALL STORAGE");
            builder.setMessage("App needs the permission to access the all files");
            builder.setCancelable(false);
            builder.setPositiveButton("I UNDERSTAND", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                        startActivityForResult(intent, 100);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, 100);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * An existing grant goes straight to onRequest. On API 30 to 32 the all-files dialog replaces
     * a runtime request, and from API 33 the media permissions are requested, so permissionName
     * itself is not requested there. onResume reports the outcome of both.
     */
    public void startExternalStorage(String permissionName, int requestCode){
        permission = permissionName;
        mRequestCode = requestCode;
        if(isStoragePermissionGranted()){
            afterPermission();
        }else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}, requestCode);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                openExternalStorage();
            }else {
                // request permission
                startPermission(this, permissionName,requestCode);
            }
        }
    }

    /**
     * The permission parameter shadows the field of the same name. Once the rationale flag is set,
     * the user is sent to the app's details settings instead of being asked again. Otherwise the
     * system prompt is launched.
     */
    private void startPermission(Activity context,String permission, int requestCode){
        if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED){
            // permission granted
            afterPermission();
        }else {
            if(context.shouldShowRequestPermissionRationale(permission)){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission");
                builder.setMessage("You need to grant the "+permission+" permission for use our application");
                builder.setCancelable(false);
                builder.setPositiveButton("I UNDERSTAND", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                builder.show();
            }else{
                requestPermissionLauncher.launch(permission);
            }
        }
    }

    /**
     * Every success path ends here. The null check covers calls made before onCreate has set the
     * listener. The stored name is cleared so that later resumes do not report it again.
     */
    private void afterPermission() {
        permission = "";
        if (listener != null) {
            listener.onRequest(mRequestCode);
        }
    }
}
