#!/usr/bin/env python3
"""Copies a library's jar, pointing its Android support-library type names at AndroidX, as Android's build does
for libraries written before AndroidX (the jetifier). ARouter's route processor and its API test for
android.support.v4.app.Fragment; the app's fragments are AndroidX ones.
usage: jetify.py IN.jar OUT.jar"""
import struct, sys, zipfile

NAMES = {"android.support.v4.app.Fragment": "androidx.fragment.app.Fragment",
         "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
         "Landroid/support/v4/app/Fragment;": "Landroidx/fragment/app/Fragment;"}


def jetify(data):
    for old, new in NAMES.items():   # a class file's CONSTANT_Utf8 entries: tag 1, u2 length, bytes
        o, n = old.encode(), new.encode()
        data = data.replace(b"\x01" + struct.pack(">H", len(o)) + o, b"\x01" + struct.pack(">H", len(n)) + n)
    return data


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as out:
    for item in src.infolist():
        data = src.read(item)
        out.writestr(item, jetify(data) if item.filename.endswith(".class") else data)
