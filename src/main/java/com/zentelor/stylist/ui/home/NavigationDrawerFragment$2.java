package com.zentelor.stylist.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.zentelor.stylist.R;

import java.io.File;
import java.util.UUID;

class NavigationDrawerFragment$2 implements DialogInterface.OnClickListener {
  final NavigationDrawerFragment fragment;

  NavigationDrawerFragment$2(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // A fresh file is named before the branch, so camera and album both crop into a new file.
    File cacheDir = fragment.getActivity().getExternalCacheDir();
    fragment.tempImageFile = new File(cacheDir, "/" + UUID.randomUUID() + ".jpeg");
    switch (i) {
      case R.id.camera:
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri);
        // capture request
        fragment.startActivityForResult(cameraIntent, 8);
        break;
      case R.id.album:
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, null);
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // pick request
        fragment.startActivityForResult(pickImageIntent, 7);
        break;
    }
  }
}
