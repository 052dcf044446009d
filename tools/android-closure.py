#!/usr/bin/env python3
"""Gradle-style dependency closure for Android libraries, printed as a flat Maven <dependencies> list.

Why: Maven cannot resolve Android dependency graphs by itself:
  * many POMs (material, rxlifecycle, most 3rd-party libs) declare AAR dependencies without
    <type>aar</type>, so Maven looks for a .jar that does not exist and the build fails;
  * Maven picks the *nearest* version on conflicts, Gradle the *highest*; an Android app was
    tested with Gradle's choice.
So the pom lists the whole runtime closure flat (each entry excludes *:*), like a lock file,
and this script (re)computes that list from a few root coordinates.

Usage:  tools/android-closure.py ROOTS.txt [--pom pom.xml] [--pin g:a:v ...]
  without --pom the list is printed; with --pom it replaces the lines between the two marker
  comments "<!-- BEGIN android-closure" and "<!-- END android-closure" in that pom.
ROOTS.txt: one g:a:v per line ('#' comments allowed); a line '!g' or '!g:a' leaves that group or artifact
out of the closure; a line 'test:g:a:v' is a test-only root: its
closure is computed on top of the main one without changing main versions, and what it adds gets
<scope>test</scope>.  --pin forces a version (wins over highest).
POMs are read from ~/.m2/repository; missing ones are downloaded with mvn (batched, one mvn call
per round), so Maven Central must be reachable the first time only.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch_poms(coords):
    """Download the given POMs (and their parents) with one mvn call."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>closure-probe</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                            "dependency:resolve", "-Dsilent=true"], capture_output=True, text=True)
        if r.returncode != 0:
            # fall back to one by one so that a single missing POM is reported clearly
            for g, a, v in coords:
                if not os.path.exists(pom_path(g, a, v)):
                    subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                                    "-Dtransitive=false"], capture_output=True, text=True)


def txt(el, tag, default=None):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else default


_pom_cache = {}


def read_pom(g, a, v):
    """-> (packaging, props, deps[(g,a,v,scope,optional,type)], managed{(g,a):v})  with parent inheritance."""
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch_poms([key])
    if not os.path.exists(p):
        raise SystemExit(f"POM not found: {g}:{a}:{v}")
    root = ET.parse(p).getroot()
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = txt(parent, "groupId"), txt(parent, "artifactId"), txt(parent, "version")
        _, pprops, _, pmanaged = read_pom(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def subst(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            mg, ma, mv = subst(txt(d, "groupId")), subst(txt(d, "artifactId")), subst(txt(d, "version", ""))
            if txt(d, "scope") == "import":  # a BOM: its managed versions count as ours
                for k, bv in read_pom(mg, ma, mv)[3].items():
                    managed.setdefault(k, bv)
                continue
            managed[(mg, ma)] = mv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = subst(txt(d, "groupId")), subst(txt(d, "artifactId"))
            dv = subst(txt(d, "version", "") or managed.get((dg, da), ""))
            deps.append((dg, da, dv, txt(d, "scope", "compile"), txt(d, "optional", "false") == "true",
                         txt(d, "type", "jar")))
    packaging = subst(txt(root, "packaging", "jar"))
    res = (packaging, props, deps, managed)
    _pom_cache[key] = res
    return res


def parse_version(v):
    """Exact ranges [1.2.3] and plain versions; a range [a,b) yields its lower bound."""
    v = v.strip()
    m = re.match(r"^[\[(]\s*([^,\])]*)\s*(,.*)?[\])]$", v)
    if m:
        return m.group(1)
    return v


QUAL = {"dev": 0, "alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
        "snapshot": 5, "": 6, "final": 6, "ga": 6, "release": 6, "sp": 7}


def vkey(v):
    parts = re.findall(r"\d+|[A-Za-z]+", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p)))
        else:
            key.append((1, QUAL.get(p.lower(), 0)))
    # "1.0" == "1.0.0": pad with release marker
    while len(key) < 6:
        key.append((1, 6) if any(k[0] == 1 for k in key) else (2, 0))
    return key


def closure(roots, pins):
    """closure_once, then Kotlin-multiplatform alignment: a root artifact X (e.g.
    kotlinx-coroutines-core) older than its X-jvm / X-android variant is raised to that version
    (Gradle aligns them through module metadata; an old pre-multiplatform X jar would otherwise
    put a second, older copy of the same classes on the class path)."""
    pins = dict(pins)
    for _ in range(10):
        selected, requests = closure_once(roots, pins)
        bumped = False
        for (g, a), v in list(selected.items()):
            for suffix in ("-jvm", "-android"):
                vv = selected.get((g, a + suffix))
                if vv and vkey(vv) > vkey(v) and (g, a) not in pins:
                    pins[(g, a)] = vv
                    bumped = True
        if not bumped:
            return selected, requests
    raise SystemExit("no fixpoint (alignment)")


TYPES = {}  # (g, a) -> type given in ROOTS.txt
EXCLUDES = []  # 'g' or 'g:a' prefixes from ROOTS.txt lines '!g[:a]': left out with all they pull


def excluded(g, a):
    return any(f"{g}:{a}" == x or g == x for x in EXCLUDES)


def closure_once(roots, pins):
    selected = {}  # (g,a) -> v
    for g, a, v in roots:
        selected[(g, a)] = v
    selected.update(pins)
    for _ in range(50):
        # fetch all currently selected POMs in one go
        fetch_poms([(g, a, v) for (g, a), v in selected.items()])
        requests = {}
        for g, a, v in roots:
            requests.setdefault((g, a), []).append(v)
        reachable = set((g, a) for g, a, _ in roots)
        frontier = list(reachable)
        while frontier:
            ga = frontier.pop()
            v = selected[ga]
            _, _, deps, _ = read_pom(ga[0], ga[1], v)
            for dg, da, dv, scope, optional, _t in deps:
                if scope not in ("compile", "runtime") or optional or excluded(dg, da):
                    continue
                if not dv:
                    raise SystemExit(f"no version for {dg}:{da} in the POM of {ga[0]}:{ga[1]}:{v}")
                dv = parse_version(dv)
                requests.setdefault((dg, da), []).append(dv)
                if (dg, da) not in selected:
                    selected[(dg, da)] = dv
                if (dg, da) not in reachable:
                    reachable.add((dg, da))
                    frontier.append((dg, da))
        new = {}
        for ga in reachable:
            new[ga] = pins.get(ga) or max(requests[ga], key=vkey)
        if new == selected:
            return selected, requests
        selected = new
    raise SystemExit("no fixpoint")


def main():
    args = sys.argv[1:]
    pom = None
    if "--pom" in args:
        i = args.index("--pom")
        pom = args[i + 1]
        del args[i:i + 2]
    pins, roots = {}, []
    if "--pin" in args:
        i = args.index("--pin")
        for p in args[i + 1:]:
            g, a, v = p.split(":")
            pins[(g, a)] = v
        args = args[:i]
    test_roots = []
    for line in open(args[0]):
        line = line.split("#")[0].strip()
        if line.startswith("!"):
            EXCLUDES.append(line[1:])
        elif line.startswith("test:"):
            test_roots.append(tuple(line[5:].split(":")[:3]))
        elif line:
            roots.append(tuple(line.split(":")[:3]))
            if line.count(":") == 3:  # g:a:v:type, for a POM that misstates its packaging
                TYPES[tuple(line.split(":")[:2])] = line.split(":")[3]
    selected, requests = closure(roots, pins)
    main = set(selected)
    if test_roots:
        # test closure on top of the main one; main versions are kept (test libraries may not bump
        # what the app is linked and compiled against), what only tests need gets <scope>test</scope>
        all_pins = dict(pins)
        all_pins.update(selected)
        selected, test_requests = closure(roots + test_roots, all_pins)
        for ga, vs in test_requests.items():
            requests.setdefault(ga, [])
            requests[ga] = requests[ga] + [v for v in vs if v not in requests[ga]]
    # topological order, dependencies first (ties alphabetical): tools/android-resources.sh links the
    # AARs' resources in this order as overlays, so a library overrides what it depends on (as in AGP)
    order, seen = [], set()

    def visit(ga):
        if ga in seen:
            return
        seen.add(ga)
        _, _, deps, _ = read_pom(ga[0], ga[1], selected[ga])
        for dg, da, dv, scope, optional, _t in sorted(deps, key=lambda d: (d[0], d[1])):
            if (dg, da) in selected and scope in ("compile", "runtime") and not optional and dv and not excluded(dg, da):
                visit((dg, da))
        order.append(ga)

    for ga in sorted(selected):
        visit(ga)
    out = []
    for (g, a) in order:
        v = selected[(g, a)]
        packaging, _, _, _ = read_pom(g, a, v)
        t = TYPES.get((g, a)) or {"aar": "aar", "pom": "pom"}.get(packaging, "jar")
        asked = sorted(set(requests.get((g, a), [])), key=vkey)
        note = f" <!-- asked: {' '.join(asked)} -->" if len(asked) > 1 else ""
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f"<type>{t}</type>" if t != "jar" else "")
                   + ("<scope>test</scope>" if (g, a) not in main else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                   + f"</dependency>{note}")
    if not pom:
        print("\n".join(out))
        return
    lines = open(pom).read().split("\n")
    b = next(i for i, l in enumerate(lines) if "<!-- BEGIN android-closure" in l)
    e = next(i for i, l in enumerate(lines) if "<!-- END android-closure" in l)
    # keep the BEGIN comment (it may span lines up to its closing -->)
    k = next(i for i in range(b, e) if "-->" in lines[i])
    lines[k + 1:e] = out
    open(pom, "w").write("\n".join(lines))
    print(f"{pom}: {len(out)} dependencies", file=sys.stderr)


if __name__ == "__main__":
    main()
