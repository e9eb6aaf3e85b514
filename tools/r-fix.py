#!/usr/bin/env python3
"""Puts back, in every generated R.java, the framework attributes that aar-res-fix.py had to drop
because Debian's framework-res.apk (API 29) lacks them: the styleable arrays get the attribute's
id in sorted place and the <Styleable>_android_<attr> index fields. Robolectric runs a newer
framework that has them.  Usage: r-fix.py GEN_DIR"""
import os, re, sys

# styleable -> [(attr, framework id)]
ADD = {'ColorStateListItem': [('lStar', 0x01010647)]}

for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n != 'R.java':
            continue
        p = os.path.join(root, n)
        t = open(p, encoding='utf-8').read()
        for styleable, attrs in ADD.items():
            m = re.search(r'(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)(\};)' % styleable, t)
            if not m:
                continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            for attr, rid in attrs:
                if rid in ids or re.search(r'\b%s_android_%s\b' % (styleable, attr), t):
                    continue
                pos = sum(1 for i in ids if i < rid)
                ids.insert(pos, rid)
                def shift(f):
                    v = int(f.group(3))
                    return f.group(1) + f.group(2) + str(v + 1 if v >= pos else v)
                t = re.sub(r'(public static (?:final )?int %s_\w+\s*=\s*)()(\d+)' % styleable, shift, t)
                t = t.replace(m.group(0), m.group(1) + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + m.group(3))
                m = re.search(r'(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)(\};)' % styleable, t)
                field = m.group(0).split('int[]')[0].replace('int[]', '')
                t = t.replace(m.group(0), m.group(0) + '\n        %sint %s_android_%s = %d;' % (field.strip() + ' ', styleable, attr, pos))
        open(p, 'w', encoding='utf-8').write(t)
