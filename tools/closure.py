#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) transitive closure of Maven
coordinates from POMs in ~/.m2, fetching missing POMs with `mvn dependency:get`.
Prints one line per artifact: group:artifact:version:packaging"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ''))
        else: out.append((0, 0, p))  # qualifiers (alpha, rc) sort below numbers
    return out
def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def get_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(p):
        print(f'# missing pom {g}:{a}:{v}', file=sys.stderr); return None
    return ET.parse(p).getroot()
def txt(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
def clean(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        v = v.strip('[]()').split(',')[0].strip()
    return v
best, pack, constraints, seen = {}, {}, {}, set()
work = [tuple(x.split(':')) for x in sys.argv[1:]]
while work:
    g, a, v = work.pop()
    key = (g, a)
    if key in best and vkey(best[key]) >= vkey(v): continue
    best[key] = v
    if (g, a, v) in seen: continue
    seen.add((g, a, v))
    root = get_pom(g, a, v)
    if root is None: del best[key]; continue
    pack[key] = txt(root, 'packaging') or 'jar'
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            cg, ca, cv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
            if cv and '$' not in cv:
                k = (cg, ca); cv = clean(cv)
                if k not in constraints or vkey(constraints[k]) < vkey(cv): constraints[k] = cv
    deps = root.find(NS + 'dependencies')
    if deps is None: continue
    for d in deps.findall(NS + 'dependency'):
        scope = txt(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true': continue
        dg, da, dv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
        if not dv or '$' in dv: print(f'# skip {dg}:{da}:{dv} (from {g}:{a}:{v})', file=sys.stderr); continue
        work.append((dg, da, clean(dv)))
# apply constraints (Gradle aligns versions of modules present in the graph)
changed = True
while changed:
    changed = False
    for k, cv in constraints.items():
        if k in best and vkey(best[k]) < vkey(cv):
            work = [(k[0], k[1], cv)]; changed = True
            while work:
                g, a, v = work.pop(); key = (g, a)
                if key in best and vkey(best[key]) >= vkey(v): continue
                best[key] = v; root = get_pom(g, a, v)
                if root is None: del best[key]; continue
                pack[key] = txt(root, 'packaging') or 'jar'
                deps = root.find(NS + 'dependencies')
                for d in ([] if deps is None else deps.findall(NS + 'dependency')):
                    scope = txt(d, 'scope') or 'compile'
                    if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true': continue
                    dg, da, dv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
                    if dv and '$' not in dv: work.append((dg, da, clean(dv)))
for (g, a), v in sorted(best.items()):
    print(f'{g}:{a}:{v}:{pack[(g, a)]}')
