#!/usr/bin/env python3
"""The Android resource step of the Maven build, called by exec-maven-plugin.

Usage: aar_resources.py BASEDIR BUILD_DIR

maven-dependency-plugin has copied the main-scope AARs to BUILD_DIR/aar/main and all of
them (test scope too) to BUILD_DIR/aar/all. This unpacks each AAR, puts its classes.jar
on the class path (main AARs into BUILD_DIR/classes, test-only ones into
BUILD_DIR/test-classes), rewrites the two aapt2-only forms in its values files, runs
Debian's aapt over the app's and the AARs' resources, keeps the libraries' R classes and
writes the resource apk and Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# R classes that src/main/java already holds.
GIVEN_R = {"melrira.bbtv.biobiotv", "com.google.android.exoplayer2.core"}

base, build = sys.argv[1], sys.argv[2]
main_aars = sorted(os.listdir(os.path.join(build, "aar", "main")))
all_aars = sorted(os.listdir(os.path.join(build, "aar", "all")))
unpacked = os.path.join(build, "aar", "unpacked")
r_out = os.path.join(build, "generated-sources", "aapt")
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)


def rewrite_values(path):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"<id name=", '<item type="id" name=', text)

    def drop_format(attr):
        tag = attr.group(0)
        return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag

    def in_styleable(styleable):
        return re.sub(r"<attr\b[^>]*>", drop_format, styleable.group(0))

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", in_styleable, text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)


res_dirs, packages = [], []
for aar in all_aars:
    target = os.path.join(unpacked, aar[:-4])
    shutil.rmtree(target, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(build, "aar", "all", aar)) as z:
        z.extractall(target)
    classes = os.path.join(target, "classes.jar")
    if os.path.exists(classes):
        with zipfile.ZipFile(classes) as z:
            z.extractall(os.path.join(build, "classes" if aar in main_aars else "test-classes"))
    res = os.path.join(target, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(res, folder)):
                    rewrite_values(os.path.join(res, folder, name))
    manifest = open(os.path.join(target, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if package not in GIVEN_R:
        packages.append(package)

apk = os.path.join(build, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "-J", r_out,
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["--auto-add-overlay", "--non-constant-id", "--extra-packages", ":".join(packages),
            "-A", os.path.join(base, "src", "main", "assets"),
            "-I", FRAMEWORK_RES, "-F", apk]
subprocess.run(command, check=True)
os.remove(os.path.join(r_out, "melrira", "bbtv", "biobiotv", "R.java"))

config = os.path.join(build, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
    f.write("android_custom_package=melrira.bbtv.biobiotv\n")
