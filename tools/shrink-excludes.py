#!/usr/bin/env python3
"""python3 tools/shrink-excludes.py [LIST]: remakes build-excludes.txt (or LIST) so that it lists only what does not compile yet.

The files of stays-out.txt stay out for good and count as absent. Starts from the files with errors in a
whole-tree pass (tools/errors.sh, target/errors/files.txt), leaves out
those and every file that uses them (by the names that it imports or shares a package with), then builds what is
left and leaves out whatever still fails, and everything that uses that, until the build is green."""
import os, re, subprocess, sys
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_DIRS = ["src/main/java", "stubs"]
KT_DECL = re.compile(r"^(?:@\S+\s+)*(?:(?:public|internal|open|abstract|sealed|data|enum|annotation|inline|value|"
                     r"inner|expect|actual|const|lateinit|suspend|infix|operator|tailrec|external|fun(?= interface))\s+)*"
                     r"(class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)", re.M)
JAVA_DECL = re.compile(r"^(?:public\s+|final\s+|abstract\s+|sealed\s+|non-sealed\s+|strictfp\s+)*"
                       r"(?:class|interface|enum|@interface|record)\s+(\w+)", re.M)
IDENT = re.compile(r"\b[A-Za-z_]\w*\b")
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?", re.M)
PACKAGE = re.compile(r"^package\s+([\w.]+)", re.M)
# comments name no class that the code uses (string templates do, so strings are kept whole)
COMMENT = re.compile(r"'(?:\\.|[^'\\\n])'|\"(?:\\.|[^\"\\\n])*\"|//[^\n]*|/\*.*?\*/", re.S)


DECLARED = {}  # file -> (package, the class names that it declares)


def drop_stale_classes(listfile):
    """Deletes the class files that left-out sources made in an earlier build: else the compiler would still
    find them in target/classes, and their users would build against classes that are not built."""
    classes = os.path.join(ROOT, "target/classes")
    out = {l.strip() for l in open(listfile) if l.strip() and not l.startswith("#")}
    built = {(pkg, n) for rel, (pkg, names) in DECLARED.items() if rel not in out for n in names}
    for rel in out:
        if rel not in DECLARED:
            continue
        pkg, names = DECLARED[rel]
        names = {n for n in names if (pkg, n) not in built}
        d = os.path.join(classes, *pkg.split(".")) if pkg else classes
        if not os.path.isdir(d):
            continue
        for f in os.listdir(d):
            if f.endswith(".class") and re.split(r"[$.]", f)[0] in names:
                os.remove(os.path.join(d, f))


def stays_out():
    return {l.strip() for l in open(os.path.join(ROOT, "stays-out.txt")) if l.strip() and not l.startswith("#")}


def index():
    files = {}
    gone = stays_out()
    for d in SRC_DIRS:
        base = os.path.join(ROOT, d)
        for dp, _, fs in os.walk(base):
            for f in fs:
                p = os.path.join(dp, f)
                if f.endswith((".kt", ".java")) and os.path.relpath(p, base) not in gone:
                    files[os.path.relpath(p, base)] = open(p, encoding="utf-8", errors="replace").read()
    decl = defaultdict(set)  # (package, name) -> files
    info = {}
    for rel, text in files.items():
        m = PACKAGE.search(text)
        pkg = m.group(1) if m else ""
        names = set()
        if rel.endswith(".kt"):
            names.update(n for _, n in KT_DECL.findall(text))
            stem = os.path.basename(rel)[:-3].replace(".", "_")
            names.add(stem + "Kt")
            jn = re.search(r'@file:JvmName\("(\w+)"\)', text)
            if jn:
                names.add(jn.group(1))
        else:
            names.update(JAVA_DECL.findall(text))
        for n in names:
            decl[(pkg, n)].add(rel)
        DECLARED[rel] = (pkg, names | {os.path.basename(rel).split(".")[0]})
        info[rel] = (pkg, text)
    uses = {}
    for rel, (pkg, text) in info.items():
        explicit, wild = {}, [pkg]
        for full, star, alias in IMPORT.findall(text):
            if star:
                wild.append(full)
            else:
                p, _, n = full.rpartition(".")
                explicit[alias or n] = (p, n)
                # a nested or member import: a.b.C.D names C in a.b as well
                p2, _, n2 = p.rpartition(".")
                explicit.setdefault("\0" + n2, (p2, n2))
        body = COMMENT.sub(lambda m: m.group(0) if m.group(0)[0] in "'\"" else " ", IMPORT.sub("", text))
        dep = set()
        for key, (p, n) in explicit.items():
            dep |= decl.get((p, n), set())
        for t in set(IDENT.findall(body)):
            # a top-level function or property of the same package (lower-case name) is not followed here:
            # names like size or plus stand everywhere; the build itself finds those users
            if t in explicit or not t[0].isupper():
                continue
            for p in wild:
                dep |= decl.get((p, t), set())
        dep.discard(rel)
        uses[rel] = dep
    rev = defaultdict(set)
    for f, ds in uses.items():
        for d in ds:
            rev[d].add(f)
    kt_names = {n for (_, n), fs in decl.items() if any(f.endswith(".kt") for f in fs)}
    return set(files), rev, kt_names


def closure(bad, rev):
    todo, out = list(bad), set(bad)
    while todo:
        for u in rev.get(todo.pop(), ()):
            if u not in out:
                out.add(u)
                todo.append(u)
    return out


def build(listfile):
    drop_stale_classes(listfile)
    log = subprocess.run(["mvn", "-B", "-o", "compile", "-Dbuild.excludes=" + listfile], cwd=ROOT, capture_output=True, text=True).stdout
    bad = set()
    prefix = os.path.join(ROOT, "target/src-filtered") + "/"
    for m in re.finditer(r"^\[ERROR\] (?:file://)?(" + re.escape(prefix) + r"\S+?\.(?:kt|java))", log, re.M):
        bad.add(m.group(1)[len(prefix):])
    ok = "BUILD SUCCESS" in log
    if not ok and not bad:
        sys.exit("build failed with no file named:\n" + log[-3000:])
    return ok, bad


_kotlin = []


def kotlin_lines():
    if not _kotlin:
        _kotlin.extend(open(os.path.join(ROOT, "target/errors/kotlin.txt")).read().splitlines() or [""])
    return _kotlin


def main():
    all_files, rev, kt_names = index()
    # javac over the .java alone can't see the Kotlin classes: a .java file that names a missing class that a .kt
    # file declares (or a package that only .kt files hold) is left for the build itself to judge
    deferred = set()
    kt_packages = {pkg for rel, (pkg, _) in DECLARED.items() if rel.endswith(".kt")}
    for line in open(os.path.join(ROOT, "target/errors/java.txt")):
        m = re.match(r"(\S+?\.java):\d+: error: (?:cannot find symbol symbol:\s+(?:class|variable) (\w+)|package ([\w.]+) does not exist)", line)
        if m and (m.group(2) in kt_names or (m.group(3) and (m.group(3) in kt_packages or any(seg in kt_names for seg in m.group(3).split("."))))):
            deferred.add(m.group(1))
    seed = set()
    for line in open(os.path.join(ROOT, "target/errors/files.txt")):
        path = line.split()[1]
        if path in deferred and not any(l.startswith(path + ":") for l in kotlin_lines()):
            continue
        for d in SRC_DIRS:
            if path.startswith(d + "/"):
                seed.add(path[len(d) + 1:])
    out = closure(seed & all_files, rev)
    listfile = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "build-excludes.txt")
    while True:
        with open(listfile, "w") as f:
            f.write("# files left out of the build for now (one per line, relative to src/main/java or stubs/);"
                    " made by tools/shrink-excludes.py\n")
            f.writelines(p + "\n" for p in sorted(out | stays_out()))
        print(f"left out {len(out)} of {len(all_files)}; building", flush=True)
        ok, bad = build(listfile)
        if ok:
            break
        out |= closure(bad, rev)
    print(f"green: {len(all_files) - len(out)} files built, {len(out)} left out for now, {len(stays_out())} for good")


if __name__ == "__main__":
    main()
