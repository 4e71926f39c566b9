#!/usr/bin/env python3
"""Lock the app's Android libraries into pom.xml (dev-time only; the build never runs this).

Usage: python3 tools/android-deps-lock.py   (after editing android-deps.txt)

android-deps.txt holds `g:a:v` (a top-level library), `!g:a:v` (force that version), `-g:a` (drop)
and `#` comments. Maven cannot resolve AndroidX-era POMs itself (nearest wins, exact ranges such
as [1.7.1], AARs named as jars, Kotlin-multiplatform stubs), so this resolves them like Gradle:
  * Maven downloads the POMs (batched through a temporary pom); they are read from ~/.m2;
  * effective POMs: parents, ${properties}, dependencyManagement and imported BOMs;
  * compile and runtime dependencies (no test/provided/optional), highest version wins, repeated
    until nothing changes; a range counts as its lower bound;
  * <dependencyManagement> of Gradle-published POMs holds Gradle constraints: minimum versions
    for modules already in the graph (this aligns e.g. all of androidx.lifecycle);
  * Kotlin multiplatform: a root X whose POM points at X-android / X-jvm is a stub. X, X-android
    and X-jvm are one module, emitted as X-android when it exists, else X-jvm, unless
    android-deps.txt names a variant itself (okhttp-jvm). Hence forcing okio 3.x turns Lottie's
    okio 1.x into the one okio-jvm that OkHttp uses. A constraint on X covers its variants.
  * each artifact's type comes from its own <packaging> (aar, else jar).
The result goes between the BEGIN/END android-deps markers of pom.xml, one sorted line each,
excluding *:* so that Maven does no transitive resolution of its own. Things android-all (the
provided framework jar) supplies, and test libraries, are left out. POM <exclusions> are ignored.
"""
import functools
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
from collections import defaultdict, deque

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
INPUT, POM = os.path.join(ROOT, "android-deps.txt"), os.path.join(ROOT, "pom.xml")
REPO = os.environ.get("M2_REPO") or os.path.expanduser("~/.m2/repository")  # as Maven's local repo
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
GRADLE_MARKER = "published-with-gradle-metadata"
EXCLUDED_GROUPS = {"junit", "org.hamcrest", "org.json", "xmlpull", "xpp3", "net.sf.kxml", "org.mockito",
                   "org.robolectric", "androidx.test", "androidx.test.espresso"}
EXCLUDED = {("commons-logging", "commons-logging"), ("org.apache.httpcomponents", "httpclient")}
KMP_SUFFIXES = ("-android", "-jvm")  # in order of preference
EXCLUDE_ALL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"


def log(msg):
    print(msg, file=sys.stderr, flush=True)


# ---------------------------------------------------------------- versions, ordered as Gradle does
SPECIAL = {"dev": -1, "rc": 1, "snapshot": 2, "final": 3, "ga": 4, "release": 5, "sp": 6}


def _cmp_part(a, b):
    if a.isdigit() and b.isdigit():
        return (int(a) > int(b)) - (int(a) < int(b))
    if a.isdigit() or b.isdigit():
        return 1 if a.isdigit() else -1
    ka, kb = ((SPECIAL.get(p.lower(), 0), "" if p.lower() in SPECIAL else p.lower()) for p in (a, b))
    return (ka > kb) - (ka < kb)


def compare_versions(x, y):
    px, py = ([p for p in re.split(r"[.\-_+]|(?<=\d)(?=\D)|(?<=\D)(?=\d)", v) if p] for v in (x, y))
    for a, b in zip(px, py):
        if _cmp_part(a, b):
            return _cmp_part(a, b)
    if len(px) == len(py):
        return 0
    sign, extra = (1, px[len(py)]) if len(px) > len(py) else (-1, py[len(px)])
    return sign if extra.isdigit() else -sign  # 1.0.1 > 1.0 > 1.0-rc01


def vmax(versions):
    versions = [v for v in versions if v]
    return max(versions, key=functools.cmp_to_key(compare_versions)) if versions else None


def range_min(v):
    """`[1.7.1]` -> 1.7.1, `[1.0,2.0)` -> 1.0: a range is taken as its lower bound."""
    v = (v or "").strip()
    if v[:1] in ("[", "("):
        bounds = [b.strip() for b in v[1:-1].split(",")]
        return bounds[0] or bounds[-1]
    return v


# ---------------------------------------------------------------- POMs, downloaded by Maven
MISSING = set()


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords, probe=False):
    """Have Maven download the POMs of (g, a, v)s not yet in the local repository. Probes are of
    artifacts that may not exist: no one-by-one retry, and Maven's not-found marker is trusted."""
    todo = sorted(c for c in set(coords) if c not in MISSING and not os.path.exists(pom_path(*c))
                  and not (probe and os.path.exists(pom_path(*c) + ".lastUpdated")))
    if not todo:
        return
    log(f"  Maven: fetching {len(todo)} POM(s)")
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type>{EXCLUDE_ALL}</dependency>\n" for g, a, v in todo)
    mvn = ["mvn", "-B", "-q", f"-Dmaven.repo.local={REPO}"]
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    "<groupId>lock</groupId><artifactId>fetch</artifactId><version>1</version>"
                    f"<dependencies>\n{deps}</dependencies></project>\n")
        # downloads every POM it can, even when one of them is missing
        subprocess.run(mvn + [f"{DEP_PLUGIN}:resolve"], cwd=tmp, capture_output=True)
        for g, a, v in todo:
            if not probe and not os.path.exists(pom_path(g, a, v)):
                subprocess.run(mvn + [f"{DEP_PLUGIN}:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                               cwd=tmp, capture_output=True)
                if not os.path.exists(pom_path(g, a, v)):
                    log(f"  WARNING: {g}:{a}:{v} does not resolve")
            if not os.path.exists(pom_path(g, a, v)):
                MISSING.add((g, a, v))


class Model:
    """The effective POM: packaging, dependencies {(g, a): {version, scope, optional}},
    dependencyManagement {(g, a): version} and, for Gradle-published POMs, constraints."""

    def __init__(self):
        self.packaging, self.props, self.dm, self.deps, self.constraints = "jar", {}, {}, {}, []


_models = {}


def _text(el, name, default=None):
    child = el.find(name) if el is not None else None
    return child.text.strip() if child is not None and child.text else default


def _interp(s, props):
    for _ in range(10):
        if not s or "${" not in s:
            break
        s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def model(g, a, v):
    """The effective model of g:a:v, or None if its POM does not resolve."""
    if (g, a, v) in _models:
        return _models[(g, a, v)]
    fetch([(g, a, v)])
    if (g, a, v) in MISSING:
        return None
    with open(pom_path(g, a, v), "rb") as f:
        raw = f.read()
    root = ET.fromstring(raw)
    for el in root.iter():  # drop the namespace
        if isinstance(el.tag, str):
            el.tag = el.tag.split("}")[-1]
    m = Model()
    parent_el = root.find("parent")
    pg, pa, pv = (_text(parent_el, n) for n in ("groupId", "artifactId", "version"))
    parent = model(pg, pa, pv) if parent_el is not None else None
    if parent:
        m.props.update(parent.props)
        m.dm.update(parent.dm)
        m.deps.update({k: dict(d) for k, d in parent.deps.items()})
    for p in root.find("properties") if root.find("properties") is not None else []:
        if isinstance(p.tag, str):
            m.props[p.tag] = (p.text or "").strip()
    for prefix in ("project.", "pom.", ""):
        m.props.update({prefix + "groupId": _text(root, "groupId", pg) or g, prefix + "artifactId": a,
                        prefix + "version": _text(root, "version", pv) or v})
    m.props.update({"project.parent.version": pv, "project.parent.groupId": pg} if pv else {})
    m.packaging = _interp(_text(root, "packaging", "jar"), m.props)

    def entries(path):
        for d in root.findall(path):
            yield tuple(_interp(_text(d, n), m.props) for n in ("groupId", "artifactId", "version")) + (d,)

    own, imported = {}, {}
    for dg, da, dv, d in entries("dependencyManagement/dependencies/dependency"):
        if _text(d, "scope") == "import":
            bom = model(dg, da, dv) if dv else None
            for k, bv in (bom.dm.items() if bom else []):
                imported.setdefault(k, bv)
        elif dv:
            own[(dg, da)] = dv
            if GRADLE_MARKER.encode() in raw:
                m.constraints.append((dg, da, range_min(dv)))
    m.dm.update({k: bv for k, bv in imported.items() if k not in own})
    m.dm.update(own)
    for dg, da, dv, d in entries("dependencies/dependency"):
        if not _text(d, "classifier"):
            m.deps[(dg, da)] = {"version": dv, "scope": _text(d, "scope", "compile"),
                                "optional": _text(d, "optional") == "true"}
    for k, d in m.deps.items():
        d["version"] = d["version"] or m.dm.get(k)
    _models[(g, a, v)] = m
    return m


# ---------------------------------------------------------------- resolution
def read_input(path):
    tops, forced, dropped = [], {}, set()
    with open(path, encoding="utf-8") as f:
        for n, line in enumerate(f, 1):
            line = line.split("#", 1)[0].strip()
            parts = line.lstrip("!-").split(":")
            if not line:
                continue
            if line.startswith("-") and len(parts) >= 2:
                dropped.add(tuple(parts[:2]))
            elif len(parts) == 3 and not line.startswith("-"):
                tops.append(tuple(parts))
                if line.startswith("!"):
                    forced[tuple(parts[:2])] = parts[2]
            else:
                sys.exit(f"{path}:{n}: expected g:a:v, !g:a:v or -g:a, got {line!r}")
    return tops, forced, dropped


def family(key):
    """(g, "x-android") -> ((g, "x"), "-android"); a key without a KMP suffix -> (key, "")."""
    for suffix in KMP_SUFFIXES:
        if key[1].endswith(suffix):
            return (key[0], key[1][: -len(suffix)]), suffix
    return key, ""


def resolve(tops, forced, dropped):
    """Gradle-like resolution: returns {(g, a): version} and {(g, a): Model}."""
    selected, probed = {}, set()
    variants = defaultdict(set)  # KMP root (g, a) -> the platform suffixes known to exist
    pinned = {family((g, a))[0]: (g, a) for g, a, _ in tops if family((g, a))[1]}

    def canon(key):  # X, X-jvm or X-android -> the one artifact that stands for all three
        base = family(key)[0]
        if base in pinned:
            return pinned[base]
        known = variants.get(base)
        return (base[0], base[1] + ("-android" if "-android" in known else "-jvm")) if known else key

    for n in range(1, 100):
        force = {canon(k): v for k, v in forced.items()}
        drop = dropped | {canon(k) for k in dropped}
        requests, constraints = defaultdict(list), defaultdict(list)
        seen, missing, probes, models, queue = set(), set(), set(), {}, deque()
        known_before = {b: set(s) for b, s in variants.items()}

        def request(key, version):
            if key not in drop and canon(key) not in drop and not excluded(key):
                requests[canon(key)].append(version)
                queue.append(canon(key))

        for g, a, v in tops:
            request((g, a), v)
        while queue:
            key = queue.popleft()
            if key in seen:
                continue
            seen.add(key)
            ver = force.get(key) or selected.get(key) or vmax(requests[key])
            if not os.path.exists(pom_path(*key, ver)) and (*key, ver) not in MISSING:
                missing.add((*key, ver))  # downloaded in one batch after this pass
                continue
            models[key] = m = model(*key, ver)
            if m is None:
                continue
            for dk, d in m.deps.items():
                if d["scope"] in ("compile", "runtime") and not d["optional"]:
                    if d["version"] and "${" not in d["version"]:
                        request(dk, range_min(d["version"]))
                    else:
                        log(f"  WARNING: {':'.join(key)}:{ver} -> {':'.join(dk)} has no usable version")
            for cg, ca, cv in m.constraints:
                for suffix in ("",) + KMP_SUFFIXES:
                    constraints[canon((cg, ca + suffix))].append(cv)
            variants[key].update(s for s in KMP_SUFFIXES if (key[0], key[1] + s) in m.deps)  # a stub root
            base, suffix = family(key)
            if suffix == "-jvm" and base not in pinned and (base, ver) not in probed:
                probes.add((base[0], base[1] + "-android", ver))  # is there an Android variant too?
                probed.add((base, ver))
        members = defaultdict(set)  # X, X-jvm and X-android met in one graph are one module
        for key in seen:
            members[family(key)[0]].add(family(key)[1])
        for base, suffixes in members.items():
            if len(suffixes) > 1:
                variants[base] |= suffixes - {""}
        fetch(probes, probe=True)
        for g, a, v in probes:
            if os.path.exists(pom_path(g, a, v)):
                variants[family((g, a))[0]].add("-android")
        variants = defaultdict(set, {b: s for b, s in variants.items() if s})
        if missing:
            log(f"pass {n}: {len(seen)} modules, {len(missing)} POM(s) to download")
            fetch(missing)
            continue
        # highest wins; a version never goes down from one pass to the next, so this terminates
        new = {k: force.get(k) or vmax(requests[k] + constraints[k] + [selected.get(k)]) for k in seen}
        log(f"pass {n}: {len(seen)} modules")
        if new == selected and variants == known_before:
            return selected, models
        selected = new
    sys.exit("resolution did not settle")


def excluded(key):
    return key[0] in EXCLUDED_GROUPS or key in EXCLUDED


# ---------------------------------------------------------------- output
def write_pom(lines):
    with open(POM, encoding="utf-8") as f:
        text = f.read()
    pattern = re.compile(r"(<!-- BEGIN android-deps[^\n]*-->\n).*?(^[ \t]*<!-- END android-deps -->)", re.S | re.M)
    if not pattern.search(text):
        sys.exit("pom.xml has no BEGIN/END android-deps markers")
    text = pattern.sub(lambda m: m.group(1) + "".join(l + "\n" for l in lines) + m.group(2), text, count=1)
    with open(POM, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    tops, forced, dropped = read_input(INPUT)
    selected, models = resolve(tops, forced, dropped)
    bad = sorted(f"{g}:{a}:{v}" for (g, a), v in selected.items() if (g, a, v) in MISSING)
    if bad:
        sys.exit("these do not resolve: " + ", ".join(bad))
    lines, aars, pom_only = [], 0, []
    for (g, a), v in sorted(selected.items()):
        packaging = models[(g, a)].packaging
        if packaging == "pom":
            pom_only.append(f"{g}:{a}:{v}")
            continue
        aars += packaging == "aar"
        typ = "<type>aar</type>" if packaging == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>{typ}{EXCLUDE_ALL}</dependency>")
    write_pom(lines)
    log(f"{len(lines)} artifacts written to pom.xml ({aars} aar, {len(lines) - aars} jar)"
        + (f"; POM-only, left out: {', '.join(pom_only)}" if pom_only else ""))


if __name__ == "__main__":
    main()
