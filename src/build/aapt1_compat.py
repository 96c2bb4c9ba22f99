#!/usr/bin/env python3
"""Makes today's AAR resources acceptable to Debian's aapt v1 (API 29 framework) and writes R.java files.

  aapt1_compat.py fix-res <framework-res.apk> <android-all.jar> <removed.txt> <res dir>...
      Rewrites the unpacked AAR res dirs in place (never src/main/res):
      <id name=x/> -> <item type="id" name=x/>; format dropped from android: attr references in styleables;
      android: attrs that framework-res lacks are taken out (styleables, style items, XML attributes)
      and listed in removed.txt with their real IDs (from android-all's android.R$attr) to be put back into R.
  aapt1_compat.py gen-r <R.txt> <removed.txt> <out dir> <app packages, colon-separated> <aar dir>...
      Writes out/<pkg>/R.java: every symbol for each app package, and for each AAR the symbols its R.txt names.
"""
import os
import re
import subprocess
import sys
import zipfile


def framework_attrs(apk):
    out = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)", out))


def android_all_attrs(jar):
    """name -> id of android.R$attr in android-all, read from the class file's constant values."""
    with zipfile.ZipFile(jar) as z:
        data = z.read("android/R$attr.class")
    tmp = os.path.join(os.environ.get("TMPDIR", "/tmp"), "R$attr-%d.class" % os.getpid())
    with open(tmp, "wb") as f:
        f.write(data)
    try:
        out = subprocess.run(["javap", "-constants", tmp], capture_output=True, text=True).stdout
    finally:
        os.remove(tmp)
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def fix_res(apk, jar, removed_path, dirs):
    have = framework_attrs(apk)
    real = None
    removed = {}
    used = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for fn in files:
                if fn.endswith(".xml"):
                    used.update(re.findall(r"android:([A-Za-z0-9_]+)", open(os.path.join(root, fn), encoding="utf-8").read()))
    missing = {a for a in used if a not in have}
    if missing:
        real = android_all_attrs(jar)
        missing = {a for a in missing if a in real}
    for d in dirs:
        for root, _, files in os.walk(d):
            for fn in files:
                if not fn.endswith(".xml"):
                    continue
                p = os.path.join(root, fn)
                s = open(p, encoding="utf-8").read()
                t = re.sub(r"<id\s+name=", '<item type="id" name=', s)
                t = re.sub(r'(<attr\s+name="android:[A-Za-z0-9_]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[A-Za-z0-9_]+")', r"\1\2", t)
                for a in missing:
                    def drop_styleable(m):
                        body = m.group(0)
                        name = m.group(1)
                        if re.search(r'<attr\s+name="android:%s"\s*/>' % a, body):
                            removed.setdefault(name, set()).add(a)
                            body = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, "", body)
                        return body
                    t = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>.*?</declare-styleable>', drop_styleable, t, flags=re.S)
                    t = re.sub(r'\s*<item\s+name="android:%s"\s*>[^<]*</item>' % a, "", t)
                    t = re.sub(r'\s+android:%s="[^"]*"' % a, "", t)
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
    with open(removed_path, "w") as f:
        for st, attrs in sorted(removed.items()):
            for a in sorted(attrs):
                f.write("%s %s 0x%08x\n" % (st, a, real[a] & 0xffffffff))


def parse_rtxt(path):
    """[(type, kind, name, value)] in file order; value is a string ("0x7f..", "{ .. }" or a number)."""
    rows = []
    for line in open(path):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)$", line.strip())
        if m:
            rows.append((m.group(1), m.group(2), m.group(3), m.group(4)))
    return rows


def put_back(rows, removed_path):
    """Adds the attrs fix-res took out back into their styleables (sorted ids, indices renumbered)."""
    removed = {}
    if os.path.exists(removed_path):
        for line in open(removed_path):
            st, a, v = line.split()
            removed.setdefault(st, []).append((a, int(v, 16)))
    if not removed:
        return rows
    arrays = {name: [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", val)]
              for t, k, name, val in rows if t == "int[]" and name in removed}
    out = []
    for t, k, name, val in rows:
        st = next((s for s in arrays if name.startswith(s + "_")), None) if t == "int" and k == "styleable" else None
        if st is not None:
            continue  # written again below, after its array
        out.append((t, k, name, val))
        if t == "int[]" and name in arrays:
            old = arrays[name]
            attr_ids = {row[2][len(name) + 1:]: old[int(row[3])] for row in rows
                        if row[0] == "int" and row[1] == "styleable" and row[2].startswith(name + "_")}
            for a, v in removed[name]:
                attr_ids["android_" + a] = v
            ids = sorted(attr_ids.values())
            out[-1] = (t, k, name, "{ " + ", ".join("0x%08x" % i for i in ids) + " }")
            for attr, i in sorted(attr_ids.items(), key=lambda kv: ids.index(kv[1])):
                out.append(("int", "styleable", name + "_" + attr, str(ids.index(i))))
    return out


def java_value(t, val):
    if t == "int[]":
        return "{ " + ", ".join(re.findall(r"0x[0-9a-fA-F]+", val)) + " }"
    return val


def write_r(out_dir, pkg, rows):
    kinds = {}
    for t, k, name, val in rows:
        kinds.setdefault(k, []).append((t, name, val))
    d = os.path.join(out_dir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("/* Written by src/build/aapt1_compat.py from aapt's R.txt. */\npackage %s;\n\npublic final class R {\n" % pkg)
        for k in sorted(kinds):
            f.write("  public static final class %s {\n" % k)
            for t, name, val in kinds[k]:
                f.write("    public static final %s %s = %s;\n" % (t, name, java_value(t, val)))
            f.write("  }\n")
        f.write("}\n")


def gen_r(rtxt, removed_path, out_dir, app_pkgs, aar_dirs):
    rows = put_back(parse_rtxt(rtxt), removed_path)
    by_key = {(k, name): (t, k, name, val) for t, k, name, val in rows}
    for pkg in [p for p in app_pkgs.split(":") if p]:
        write_r(out_dir, pkg, rows)
    done = set(app_pkgs.split(":"))
    for d in aar_dirs:
        man = os.path.join(d, "AndroidManifest.xml")
        lib_r = os.path.join(d, "R.txt")
        if not os.path.exists(man) or not os.path.exists(lib_r):
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
        if not m or m.group(1) in done:
            continue
        wanted = [by_key[(k, n)] for _, k, n, _ in parse_rtxt(lib_r) if (k, n) in by_key]
        if wanted:
            done.add(m.group(1))
            write_r(out_dir, m.group(1), wanted)


if __name__ == "__main__":
    if sys.argv[1] == "fix-res":
        fix_res(sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5:])
    elif sys.argv[1] == "gen-r":
        gen_r(sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5], sys.argv[6:])
    else:
        raise SystemExit(__doc__)
