#!/usr/bin/env python3
"""Rewrites aapt2-only syntax found in AAR res/ folders so that Debian's aapt (aapt1) accepts it.
Usage: aar-res-fix.py RES_DIR   (edits in place; idempotent)"""
import os, re, sys

res = sys.argv[1]
# aapt links against Debian's framework-res.apk (API 29): folders for API 30 and up name
# framework resources it lacks, so they go, and so do attributes newer than API 29
import shutil
for d in os.listdir(res):
    if re.search(r'-v(3\d|[4-9]\d)\b', d):
        shutil.rmtree(os.path.join(res, d))
NEWER = r'(lStar|windowSplashScreen\w*|fontProviderSystemFontFamily)'
files = []
for root, _, names in os.walk(res):
    files += [os.path.join(root, n) for n in names if n.endswith('.xml')]

macros = {}
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
for f in files:
    if os.sep + 'values' not in f:
        continue
    t = open(f, encoding='utf-8').read()
    o = t
    for m in MACRO.finditer(t):
        macros[m.group(1)] = m.group(2).strip()
    t = MACRO.sub('', t)
    t = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % NEWER, '', t)
    t = re.sub(r'\s*<item\s+name="android:%s"\s*>[^<]*</item>' % NEWER, '', t)
    # <id name="x"/>  ->  <item type="id" name="x"/>
    t = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id\s+name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    # <dimen> holding a fraction (30%): aapt1 wants an <item> with format="fraction"
    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    # aapt2-only elements
    t = re.sub(r'<staging-public-group.*?</staging-public-group>\s*', '', t, flags=re.S)
    t = re.sub(r'<overlayable.*?</overlayable>\s*', '', t, flags=re.S)
    # duplicate <attr name="..."/> inside one declare-styleable (aapt2 tolerates it, aapt1 not)
    def dedupe(m):
        seen = set()
        def one(a):
            k = a.group(1)
            if k in seen:
                return ''
            seen.add(k)
            return a.group(0)
        s = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*/>\s*', one, m.group(0))
        # re-declaring a framework attr with a format: aapt1 says 'already defined'
        return re.sub(r'<attr\b([^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+"[^>]*)/>',
                      r'<attr\1\2/>', re.sub(r'<attr\b([^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"([^>]*)/>', r'<attr\1\2/>', s))
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)

for f in files:
    if os.path.exists(f) and os.sep + 'values' not in f:
        t = open(f, encoding='utf-8').read()
        u = re.sub(r'\s+android:%s="[^"]*"' % NEWER, '', t)
        if u != t:
            open(f, 'w', encoding='utf-8').write(u)

if macros:
    # inline @macro/name references (macros may refer to other macros)
    def expand(v, depth=0):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 10 else m.group(0), v)
    for f in files:
        t = open(f, encoding='utf-8').read()
        if '@macro/' in t:
            open(f, 'w', encoding='utf-8').write(expand(t))

# aapt1 needs an id declared before a layout refers to it with @id/ (aapt2 does not):
# declare every @+id/ of this res folder in a values file of its own
ids = set()
for f in files:
    if os.sep + 'values' in f:
        continue
    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(f, encoding='utf-8').read()))
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_aapt1_ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            out.write('    <item type="id" name="%s"/>\n' % i)
        out.write('</resources>\n')
