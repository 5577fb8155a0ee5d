#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin at generate-sources, from the project's root).

1. Each AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar are unzipped into
   target/classes (or target/test-classes), its res/ is rewritten for Debian's aapt (v1) into target/aar-res.
2. The source tree that both compilers read, target/generated-sources/app: src/main/java and stubs/lib,
   less the files named in build/excluded.txt (links, so errors point at the real files).
3. Debian's aapt links src/main/res and the AARs' res against framework-res.apk: R.java for every R package
   that the code and the libraries read, target/resources.ap_, and the test_config.properties that
   Robolectric reads from the test class path.
"""
import glob
import io
import json
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_SOURCES = os.path.join(T, "generated-sources/app")
LIB_R_SOURCES = os.path.join(T, "generated-sources/r-libs")
AAR_RES = os.path.join(T, "aar-res")
NEWEST_API = 29  # framework-res.apk's level: resources qualified for a newer one are left out


def package_of(manifest):
    return re.search(rb'package="([^"]+)"', manifest).group(1).decode()


def unzip_jar(data, into):
    """Unzips a jar into a class folder; returns the R packages that its classes read."""
    reads_r = set()
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.endswith("module-info.class") or name.startswith("META-INF/MANIFEST"):
                continue
            content = jar.read(entry)
            reads_r |= {m.decode().replace("/", ".") for m in re.findall(rb"([a-z0-9_/]+)/R\$[a-z]+", content)}
            target = os.path.join(into, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(content)
    return reads_r


def extract_aars(kind, classes):
    """Returns [(package, res dir or None, R packages that its classes read)], kept in a stamp between runs."""
    stamp = os.path.join(T, f"aars/{kind}.json")
    if os.path.exists(stamp):
        with open(stamp) as f:
            saved = json.load(f)
        if isinstance(saved, dict):
            DROPPED.update(saved["dropped"])
            return saved["aars"]
    aars = []
    paths = sorted(glob.glob(os.path.join(T, f"aars/{kind}/*.aar")))
    collect_macros(paths)
    for path in paths:
        name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as aar:
            package = package_of(aar.read("AndroidManifest.xml"))
            reads_r = set()
            for jar in aar.namelist():
                if jar == "classes.jar" or (jar.startswith("libs/") and jar.endswith(".jar")):
                    reads_r |= unzip_jar(aar.read(jar), classes)
            res = os.path.join(AAR_RES, name)
            entries = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
            for entry in entries:
                folder = entry.split("/")[1]
                level = re.search(r"-v(\d+)$", folder)
                if level and int(level.group(1)) > NEWEST_API:
                    continue
                target = os.path.join(res, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = aar.read(entry)
                if entry.endswith(".xml"):
                    data = rewrite_xml(folder, data.decode("utf-8")).encode("utf-8")
                with open(target, "wb") as f:
                    f.write(data)
            aars.append((package, os.path.join(res, "res") if entries else None, sorted(reads_r)))
    with open(stamp, "w") as f:
        json.dump({"aars": aars, "dropped": DROPPED}, f)
    return aars


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
MACROS = {}


def collect_macros(paths):
    """aapt2 macros of every AAR, inlined wherever they are used."""
    for path in paths:
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry.startswith("res/values") and entry.endswith(".xml"):
                    MACROS.update(MACRO.findall(aar.read(entry).decode("utf-8")))


def framework_names():
    """type/name of every resource in framework-res.apk."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)", dump))


FRAMEWORK_NAMES = set()
DROPPED = {}  # styleable -> android: attributes that framework-res.apk lacks (the runtime has them)


def newer(m):
    """An android: attribute or @android: reference that framework-res.apk lacks."""
    kind, name = (m.group(1), m.group(2)) if m.group(2) else ("attr", m.group(4))
    return f"{kind}/{name}" not in FRAMEWORK_NAMES


NEWER_REF = re.compile(r"@\*?android:(\w+)/([\w.]+)|\bname=\"android:()([\w.]+)\"")


def rewrite_xml(folder, text):
    """The aapt2-only syntax of AAR resources, written as aapt (v1) reads it."""
    if not FRAMEWORK_NAMES:
        FRAMEWORK_NAMES.update(framework_names())
    text = re.sub(r"@macro/([\w.]+)", lambda m: MACROS[m.group(1)], text)
    if folder.startswith("values"):
        text = MACRO.sub("", text)
        for block in re.finditer(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', text, re.S):
            for attr in re.finditer(r'<attr\b[^>]*?name="android:([\w.]+)"', block.group(2)):
                if f"attr/{attr.group(1)}" not in FRAMEWORK_NAMES:
                    DROPPED.setdefault(block.group(1), []).append(attr.group(1))
        # attributes and values that only newer platforms have
        text = re.sub(r"<(attr|item)\b[^>]*?(?:/>|>[^<]*</\1>)\s*",
                      lambda m: "" if any(newer(r) for r in NEWER_REF.finditer(m.group(0))) else m.group(0), text)
        text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: "" if f"attr/{m.group(1)}" not in FRAMEWORK_NAMES else m.group(0), text)
    return text


def styleable(match):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", m.group(0)) if name.startswith("android:") else m.group(0)

    return re.sub(r"<attr\b([^>]*?)(?:/>|>.*?</attr>)", attr, match.group(0), flags=re.S)


def link_sources():
    shutil.rmtree(APP_SOURCES, ignore_errors=True)
    excluded = set()
    with open(os.path.join(ROOT, "build/excluded.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    for top in ("src/main/java", "stubs/lib"):
        base = os.path.join(ROOT, top)
        for folder, _, files in os.walk(base):
            for file in files:
                if not file.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(folder, file), base)
                if os.path.join(top, rel) in excluded:
                    continue
                target = os.path.join(APP_SOURCES, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(folder, file), target)


def code_r_packages():
    """Every R package that the project's code reads."""
    found = set()
    for top in ("src/main/java", "stubs/lib", "src/test/java"):
        for path in glob.glob(os.path.join(ROOT, top, "**/*.*"), recursive=True):
            if path.endswith((".kt", ".java")):
                with open(path, encoding="utf-8", errors="replace") as f:
                    text = f.read()
                found |= set(re.findall(r"import ([a-z][\w.]*)\.R\b(?!\.)", text))
                found |= set(re.findall(r"\b([a-z][\w]*(?:\.[a-z][\w]*)+)\.R\.[a-z]+\.", text))
                package = re.search(r"^package ([\w.]+)", text, re.M)
                if package and re.search(r"(?<![\w.])R\.[a-z]+\.\w", text) and not re.search(r"^import [\w.]+\.R;?$", text, re.M):
                    found.add(package.group(1))
    found.discard("android")
    return found


def runtime_attr_ids():
    """android.R.attr ids of the runtime (android-all), for the attributes that framework-res.apk lacks."""
    dump = subprocess.run(["javap", "-constants", "-cp", sys.argv[1], "android.R$attr"],
                          capture_output=True, text=True, check=True).stdout
    return {m[0]: int(m[1]) for m in re.findall(r"int (\w+) = (-?\d+);", dump)}


def add_newer_attrs(text, ids):
    """Puts back into each styleable the android: attributes left out for aapt, with their runtime ids,
    so that library code reading e.g. ColorStateListItem_android_lStar finds its index."""
    for styleable, names in DROPPED.items():
        for name in dict.fromkeys(names):
            array = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
            if not array or name not in ids:
                continue
            values = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", array.group(2))]
            at = sum(1 for v in values if v < ids[name])
            values.insert(at, ids[name])
            text = (text[:array.start()] + array.group(1) + "\n            " + ", ".join("0x%08x" % v for v in values)
                    + "\n        " + array.group(3) + text[array.end():])
            text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                          lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + ";", text)
            text = text.replace(array.group(1), "public static final int %s_android_%s = %d;\n        %s"
                                % (styleable, name, at, array.group(1)), 1)
    return text


def aapt(aars):
    app_package = package_of(open(MANIFEST, "rb").read())
    code_packages = code_r_packages() - {app_package}
    lib_packages = set()
    for package, _, reads_r in aars:
        lib_packages |= {p for p in reads_r if p in {a[0] for a in aars}}
    out = os.path.join(T, "r-out")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-S", os.path.join(ROOT, "src/main/res")]
    for _, res, _ in aars:
        if res:
            command += ["-S", res]
    command += ["-J", out, "--extra-packages", ":".join(sorted((code_packages | lib_packages) - {app_package})),
                "-F", os.path.join(T, "resources.ap_")]
    inputs = [MANIFEST] + glob.glob(os.path.join(ROOT, "src/main/res/**"), recursive=True)
    key = repr((command, sorted((p, os.path.getmtime(p)) for p in inputs)))
    stamp = os.path.join(T, "r-out.key")
    if not os.path.exists(stamp) or open(stamp).read() != key:
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        result = subprocess.run(command, capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stderr)
            sys.exit(result.returncode)
        with open(stamp, "w") as f:
            f.write(key)
    shutil.rmtree(LIB_R_SOURCES, ignore_errors=True)
    ids = runtime_attr_ids()
    for package in code_packages | lib_packages | {app_package}:
        rel = os.path.join(*package.split("."), "R.java")
        into = APP_SOURCES if package in code_packages | {app_package} else LIB_R_SOURCES
        os.makedirs(os.path.dirname(os.path.join(into, rel)), exist_ok=True)
        with open(os.path.join(out, rel)) as f:
            text = add_newer_attrs(f.read(), ids)
        with open(os.path.join(into, rel), "w") as f:
            f.write(text)
    config = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={app_package}\n")


def main():
    aars = extract_aars("main", os.path.join(T, "classes"))
    extract_aars("test", os.path.join(T, "test-classes"))
    link_sources()
    aapt(aars)


if __name__ == "__main__":
    main()
