#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together (with stubs/ and R) and writes the rest
into pom.xml's exclude list. Each round compiles the candidates with no source path, drops every
file javac reports an error in, and repeats until a round is clean.
Needs: mvn generate-sources run once (R and the unpacked AARs), and target/cp.txt
(mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt)."""
import os, re, subprocess, sys, tempfile
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
def java_files(root):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
main = java_files('src/main/java')
extra = java_files('stubs') + java_files('target/generated-sources/r')
cp = open('target/cp.txt').read().strip() + ':target/classes'
cand = set(main)
out = tempfile.mkdtemp()
while True:
    with open(os.path.join(out, 'args'), 'w') as f:
        f.write('\n'.join(sorted(cand) + extra))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-proc:none',
                        '-d', os.path.join(out, 'c'), '-cp', cp, '-sourcepath', 'build', '@' + os.path.join(out, 'args')],
                       capture_output=True, text=True)
    bad = {m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)}
    if bad - cand:
        sys.exit('errors outside src/main/java:\n' + '\n'.join(sorted(bad - cand)) + '\n' + r.stderr[:5000])
    print(len(cand), 'candidates,', len(bad), 'with errors', file=sys.stderr)
    if not bad:
        break
    cand -= bad
excl = sorted(os.path.relpath(f, 'src/main/java') for f in set(main) - cand)
pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % e for e in excl)
pom = re.sub(r'(<excludes>\n.*?\n)(.*?)(          </excludes>)',
             lambda m: m.group(1) + block + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(cand), 'files compile;', len(excl), 'excluded')
