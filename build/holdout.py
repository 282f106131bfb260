#!/usr/bin/env python3
"""Recomputes the held-out list by compiling until nothing fails.
Run from the checkout's root.
  python3 build/holdout.py               writes pom.xml's list and README's list (the lead's mode)
  python3 build/holdout.py --check NAME  builds in target-NAME with a private copy of the pom
                                                (.pom-NAME.xml); pom.xml and README are left alone
  add --fast: javac only, Kotlin files keep their state (quick)
  add --area a,b: print the held files of these areas (shared/notes/areas.tsv) with reasons"""
import os, re, subprocess, sys
root = os.getcwd()
args = sys.argv[1:]
known = {'--check', '--fast', '--area'}
if any(a.startswith('-') and a not in known for a in args):
    sys.exit(__doc__)
check = args[args.index('--check') + 1] if '--check' in args else None
fast = '--fast' in args
areas = args[args.index('--area') + 1].split(',') if '--area' in args else None
build = root + ('/target-' + check if check else '/target')
POM = '.pom-%s.xml' % check if check else 'pom.xml'
MARK = re.compile(r'(<!--HELD-OUT-->)(.*?)(\n *</fileset>)', re.S)
MVN = ['mvn', '-o', '-B', '-f', POM, '-Dbuild.dir=' + build]

def key(f):
    m = re.match(r'(.*?)\.(\d+)\.(java|kt)$', f)
    return (m.group(1), int(m.group(2))) if m else (f.rsplit('.', 1)[0], 0)

def all_sources():
    out = []
    for d, _, fs in os.walk('src/main/java'):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java') or f.endswith('.kt')]
    return sorted(out, key=key)

def current_held():
    return dict(re.findall(r'<exclude name="([^"]+)"/> <!-- (.*?) -->', open('pom.xml').read()))

def write_held(held):
    lines = []
    for rel_ in sorted(held):
        why = held[rel_].replace('--', '-').replace('<', '').replace('>', '').replace('&', 'and')
        lines.append(f'                    <exclude name="{rel_}"/> <!-- {why} -->')
    pom = open('pom.xml').read()
    pom = MARK.sub(lambda m: m.group(1) + ('\n' + '\n'.join(lines) if lines else '') + m.group(3), pom)
    open(POM, 'w').write(pom)

def rel(p):
    p = p.replace('file://', '')
    for pre in (build + '/included-src/', root + '/src/main/java/', 'src/main/java/'):
        if p.startswith(pre):
            return p[len(pre):]
    return None

def summarize(msgs):
    seen = []
    for m in msgs:
        if m not in seen:
            seen.append(m)
    return '; '.join(seen[:3])[:200]

def parse(text):
    bad, other = {}, []
    lines = text.splitlines()
    for i, l in enumerate(lines):
        if l.startswith('[WARNING]') or l.startswith('w: '):
            continue
        l2 = re.sub(r'^\[ERROR\] ', '', l)
        m = re.match(r'^(?:e: )?(file://)?(\S+\.(?:java|kt))(?::\[?(\d+)[,:](\d+)\]?|:(\d+):)\s*(?:error: )?(.*)$', l2)
        if not m:
            continue
        path = (m.group(1) or '') + m.group(2)
        msg = m.group(6).strip()
        if msg.startswith('cannot find symbol'):
            for k in range(i + 1, min(i + 5, len(lines))):
                s = re.match(r'(?:\[ERROR\])?\s*symbol:\s*(\w+)\s+(\S+)', lines[k])
                if s:
                    msg = 'missing ' + s.group(1) + ' ' + s.group(2).split('(')[0]
                    break
        elif msg.startswith('package ') and msg.endswith('does not exist'):
            msg = 'missing ' + msg[:-len(' does not exist')]
        elif msg.startswith('Unresolved reference'):
            msg = 'Kotlin: ' + msg
        r = rel(path)
        if r is None:
            other.append(l)
        else:
            bad.setdefault(r, []).append(msg)
    return bad, other

def javac_fixpoint(files):
    cpf = build + '/holdout-cp.txt'
    subprocess.run(MVN + ['-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf,
                          '-Dmdep.includeScope=compile'], check=True, capture_output=True)
    cp = open(cpf).read().strip() + ':' + build + '/classes'
    lombok = [p for p in cp.split(':') if 'lombok' in p]
    gen = []
    for top in ('stubs', build + '/generated-sources/r'):
        for d, _, fs in os.walk(top):
            gen += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    cur, reasons, retried = list(files), {}, None
    out = build + '/holdout-classes'
    os.makedirs(out, exist_ok=True)
    while True:
        a = ['javac', '-nowarn', '-Xmaxerrs', '100000', '-d', out, '-cp', cp, '-encoding', 'UTF-8']
        a += ['-processorpath', lombok[0]] if lombok else ['-proc:none']
        cur = [f for f in cur if os.path.exists(f)]
        gen = [f for f in gen if os.path.exists(f)]
        r = subprocess.run(a + cur + gen, capture_output=True, text=True)
        if 'error: file not found' in r.stderr:
            continue
        bad, other = parse(r.stderr)
        if other:
            print('\n'.join(other[:60]))
            sys.exit('errors outside src/main/java (stubs/, generated R): fix them first')
        if not bad:
            if r.returncode:
                print(r.stderr[-4000:]); sys.exit('javac failed')
            if retried is None:
                # javac runs no annotation processing (lombok) while other files fail: try those files again
                retried = set()
                for f in files:
                    if f not in cur and 'import lombok' in open(f, errors='replace').read():
                        t = subprocess.run(a + cur + gen + [f], capture_output=True, text=True)
                        if t.returncode == 0:
                            retried.add(rel(f))
                if retried:
                    cur = list(files)
                    continue
            return cur, reasons
        for f, e in bad.items():
            reasons[f] = summarize(e)
        keep = retried if retried and set(bad) - retried else set()
        cur = [f for f in cur if rel(f) not in bad or rel(f) in keep]

def main():
    if check:
        write_held(current_held())
    subprocess.run(MVN + ['-q', 'initialize'], check=True)
    subprocess.run(['bash', 'build/android.sh', root, build], check=True)
    srcs = all_sources()
    held_before = current_held()
    java = [f for f in srcs if f.endswith('.java')]
    ok, reasons = javac_fixpoint(java)
    held = {rel(f): reasons.get(rel(f), 'needs a held-out file') for f in java if f not in ok}
    if fast:
        for k, v in held_before.items():
            if k.endswith('.kt'):
                held[k] = v
        write_held(held)
    else:
        kt_names = {os.path.basename(f)[:-3] for f in srcs if f.endswith('.kt')}
        # a file held for a Kotlin name may compile once kotlinc sees it; so may what is held only for those
        freed = set(kt_names)
        while True:
            gone = [k for k in held if any(re.search(r'\b%s\b' % n, held[k]) for n in freed)]
            if not gone:
                break
            for k in gone:
                del held[k]
                freed.add(os.path.basename(k).rsplit('.', 1)[0])
        for rnd in range(30):
            write_held(held)
            r = subprocess.run(MVN + ['compile'], capture_output=True, text=True)
            if r.returncode == 0:
                break
            bad, other = parse(r.stdout + r.stderr)
            if other or not bad:
                print('\n'.join(other[:60]) or r.stdout[-5000:])
                sys.exit('build failed outside src/main/java (stubs/, generated R, pom): fix that first')
            for f, e in bad.items():
                held[f] = summarize(e)
            print('round', rnd, 'held', len(held), file=sys.stderr)
    gone = sorted(set(held_before) - set(held)); new = sorted(set(held) - set(held_before))
    print(f'held out: {len(held)} (pom.xml had {len(held_before)}); now in: {len(gone)}; newly out: {len(new)}')
    for n in gone:
        print('  NOW IN', n)
    for n in new:
        print('  NEWLY OUT', n, held[n])
    if areas:
        amap = {}
        for l in open(root + '/../shared/notes/areas.tsv'):
            if not l.startswith('#'):
                a, f = l.rstrip('\n').split('\t'); amap[f[len('src/main/java/'):]] = a
        for k in sorted(held):
            if amap.get(k, 'new') in areas or (k not in amap and 'new' in areas):
                print('  HELD', k, '::', held[k])
    if not check and os.path.exists('README.md'):
        r = open('README.md').read().split('## Files still held out')[0]
        r += ('## Files still held out\n\nThese files of `src/main/java` are not compiled yet; the list and each reason stand in '
              '`pom.xml`\n(the `HELD-OUT` fileset). %d files, mostly because the classes and packages they use are not '
              'written yet:\n\n' % len(held))
        r += ''.join('- `%s`: %s\n' % (k, held[k]) for k in sorted(held))
        open('README.md', 'w').write(r)

main()
