#!/usr/bin/env python3
"""Lays out what Maven can't: run by the pom in generate-sources.

- target/src-build: the sources under src/main/java less the pom's build.excluded list (links).
- The AARs: their classes go into target/classes (test-scope ones into target/test-classes), their
  res is copied and rewritten for aapt v1, their assets are merged.
- The apklib (PullToRefresh): its sources go into target/generated-sources/apklib, its res to aapt.
- aapt makes the app's R, R.txt and target/resources.ap_; each library package gets an R class with
  the names of its own R.txt and the app's ids.
Usage: build/prepare.py APP_PACKAGE FRAMEWORK_RES_APK
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

APP_PKG, FRAMEWORK = sys.argv[1], sys.argv[2]
T = "target"
GEN_R = f"{T}/generated-sources/r"
APKLIB_SRC = f"{T}/generated-sources/apklib"
ASSETS = f"{T}/merged-assets"
# Packages whose R holds the app's whole table: they use the app's own resources.
FULL_R_PACKAGES = ["com.handmark.pulltorefresh.library", "net.renvonia.common",
                   "com.callelix.verificationcode"]
# Libraries whose resources win over the others' (a library before the ones it builds on).
FIRST = ["material", "appcompat"]


def sources():
    excluded = {l.strip() for l in open(f"{T}/excluded.txt", encoding="utf-8") if l.strip()}
    root, out = "src/main/java", f"{T}/src-build"
    shutil.rmtree(out, ignore_errors=True)
    seen = set()
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if rel in excluded:
                seen.add(rel)
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(d, f)), dst)
    for rel in sorted(excluded - seen):
        print(f"prepare: build.excluded names a missing file: {rel}", file=sys.stderr)


def packages():
    """(group, artifact, type, version, scope, path) of the AARs and apklibs, in the pom's order."""
    line = re.compile(r"^\s+([^:\s]+):([^:\s]+):(aar|apklib):([^:\s]+):(\w+):(/[^\s\x1b]+)")
    out = []
    for l in open(f"{T}/packages.txt", encoding="utf-8"):
        m = line.match(l)
        if m:
            out.append(m.groups())
    out.sort(key=lambda p: FIRST.index(p[1]) if p[1] in FIRST else len(FIRST))
    return out


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "module-info.class" or n.endswith("/module-info.class") \
                    or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", n):
                continue
            z.extract(n, dest)


def framework_attrs():
    cache = f"{T}/framework-attrs.txt"
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True,
                              text=True, check=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


# ---- aapt v1 rewrites of a library's res (on a copy) -------------------------------------------
def rewrite_res(src, dst, attrs, macros):
    shutil.copytree(src, dst)
    for d in list(os.listdir(dst)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dst, d))
    unknown = lambda name: name not in attrs
    for d, _, files in os.walk(dst):
        values = os.path.basename(d).startswith("values")
        for f in files:
            p = os.path.join(d, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if values:
                new = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", new, flags=re.S)
                new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                # framework attributes inside declare-styleable: no format; unknown ones become app attrs
                def styleable(m):
                    body = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:\w+)\"", r'<attr name="\1"', m.group(0))
                    body = re.sub(r"(<attr name=\"android:\w+\")\s+format=\"[^\"]*\"", r"\1", body)
                    return re.sub(r"<attr name=\"android:(\w+)\"",
                                  lambda a: f'<attr name="android_{a.group(1)}"' if unknown(a.group(1))
                                  else a.group(0), body)
                new = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, new, flags=re.S)
                # style items naming framework attributes this framework-res lacks
                new = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                             lambda m: "" if unknown(m.group(1)) else m.group(0), new)
                new = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*/>",
                             lambda m: "" if unknown(m.group(1)) else m.group(0), new)
            else:
                new = re.sub(r"\"@id/", "\"@+id/", new)
                new = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                             lambda m: "" if unknown(m.group(1)) else m.group(0), new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def macros_of(res):
    out = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, f), encoding="utf-8").read()
                out.update(re.findall(r"<macro name=\"(\w+)\">([^<]*)</macro>", text))
    return out


def declared_android_attrs(res_dirs):
    """Names of the app attrs android_X that the rewrites made; each is declared once."""
    names = set()
    for res in res_dirs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    names.update(re.findall(r"<attr name=\"android_(\w+)\"",
                                            open(os.path.join(d, f), encoding="utf-8").read()))
    return names


def main():
    os.makedirs(T, exist_ok=True)
    sources()
    attrs = None
    res_dirs, libs = [], []  # libs: (package, R.txt)
    for group, artifact, typ, version, scope, path in packages():
        name = f"{artifact}-{version}"
        box = f"{T}/aar/{name}"
        if not os.path.isdir(box):
            with zipfile.ZipFile(path) as z:
                z.extractall(box)
        if typ == "apklib":
            src = os.path.join(box, "src")
            if os.path.isdir(src) and not os.path.isdir(APKLIB_SRC):
                shutil.copytree(src, APKLIB_SRC)
        else:
            out = f"{T}/test-classes" if scope == "test" else f"{T}/classes"
            mark = f"{out}/.unpacked/{name}"
            if not os.path.exists(mark):
                jars = [os.path.join(box, "classes.jar")]
                libdir = os.path.join(box, "libs")
                if os.path.isdir(libdir):
                    jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
                for j in jars:
                    if os.path.exists(j):
                        unzip_jar(j, out)
                os.makedirs(os.path.dirname(mark), exist_ok=True)
                open(mark, "w").close()
        if scope == "test":
            continue
        assets = os.path.join(box, "assets")
        if os.path.isdir(assets):
            shutil.copytree(assets, ASSETS, dirs_exist_ok=True)
        res = os.path.join(box, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = f"{T}/aar-res/{name}"
            if not os.path.isdir(fixed):
                attrs = attrs or framework_attrs()
                rewrite_res(res, fixed, attrs, macros_of(res))
            res_dirs.append(fixed)
        rtxt = os.path.join(box, "R.txt")
        manifest = os.path.join(box, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            pkg = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()).group(1)
            libs.append((pkg, rtxt))
    # the assets of plain jars (AMap's map2d keeps its data there)
    for l in open(f"{T}/jars.txt", encoding="utf-8"):
        m = re.match(r"^\s+\S+:jar:\S+:(compile|runtime):(/[^\s\x1b]+)", l)
        if m:
            with zipfile.ZipFile(m.group(2)) as z:
                for n in z.namelist():
                    if n.startswith("assets/") and not n.endswith("/"):
                        z.extract(n, f"{T}/jar-assets")
    if os.path.isdir(f"{T}/jar-assets/assets"):
        shutil.copytree(f"{T}/jar-assets/assets", ASSETS, dirs_exist_ok=True)
    if os.path.isdir("src/main/assets"):
        shutil.copytree("src/main/assets", ASSETS, dirs_exist_ok=True)
    os.makedirs(ASSETS, exist_ok=True)

    # one declaration of each android_X attr the rewrites made
    extra = f"{T}/aar-res/_android_attrs"
    names = sorted(declared_android_attrs(res_dirs))
    os.makedirs(f"{extra}/values", exist_ok=True)
    open(f"{extra}/values/attrs.xml", "w").write(
        "<resources>\n" + "".join(f'  <attr name="android_{n}" format="reference|string|float|integer|color|boolean|dimension"/>\n'
                                  for n in names) + "</resources>\n")
    res_dirs.append(extra)
    aapt(res_dirs, libs)


def stamp(paths):
    h = hashlib.sha1()
    for root in paths:
        if os.path.isfile(root):
            st = os.stat(root)
            h.update(f"{root}{st.st_mtime_ns}{st.st_size}".encode())
            continue
        for d, _, files in sorted(os.walk(root)):
            for f in sorted(files):
                p = os.path.join(d, f)
                st = os.stat(p)
                h.update(f"{p}{st.st_mtime_ns}{st.st_size}".encode())
    return h.hexdigest()


def aapt(res_dirs, libs):
    app_res = [r for r in ["src/main/res"] if os.path.isdir(r)]
    inputs = ["src/main/AndroidManifest.xml", ASSETS, __file__] + app_res + res_dirs
    key = stamp(inputs)
    stamp_file = f"{T}/aapt.stamp"
    if os.path.exists(stamp_file) and open(stamp_file).read() == key and os.path.exists(f"{T}/R.txt"):
        return
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", GEN_R, "--output-text-symbols", T, "-F", f"{T}/resources.ap_",
           "-A", ASSETS]
    for r in app_res + res_dirs:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    table = symbols(f"{T}/R.txt")
    by_pkg = {}
    for pkg, rtxt in libs:
        if pkg != APP_PKG:
            by_pkg.setdefault(pkg, set()).update(symbols(rtxt).keys())
    for pkg, keys in by_pkg.items():
        write_r(pkg, {k: table[k] for k in keys if k in table})
    app_r = open(f"{GEN_R}/{APP_PKG.replace('.', '/')}/R.java", encoding="utf-8").read()
    for pkg in FULL_R_PACKAGES:
        d = f"{GEN_R}/{pkg.replace('.', '/')}"
        os.makedirs(d, exist_ok=True)
        open(f"{d}/R.java", "w", encoding="utf-8").write(
            app_r.replace(f"package {APP_PKG};", f"package {pkg};", 1))
    open(stamp_file, "w").write(key)


def symbols(path):
    """{(type, name): (java type, value)} of an R.txt."""
    out = {}
    for l in open(path, encoding="utf-8"):
        parts = l.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, entries):
    types = {}
    for (typ, name), (jtype, value) in sorted(entries.items()):
        types.setdefault(typ, []).append((jtype, name, value))
    lines = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(types):
        lines.append(f"  public static final class {typ} {{")
        for jtype, name, value in types[typ]:
            if jtype == "int[]":
                value = "new int[] " + value
            lines.append(f"    public static final {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    d = f"{GEN_R}/{pkg.replace('.', '/')}"
    os.makedirs(d, exist_ok=True)
    open(f"{d}/R.java", "w", encoding="utf-8").write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
