#!/usr/bin/env python3
"""git merge driver for excluded-sources.txt: a line removed by either side stays removed, a line
added by either side is added; a line moved to another heading by one side takes that heading."""
import sys
def parse(path):
    secs, order, cur = {}, [], None
    for l in open(path).read().splitlines():
        if l.startswith('#'):
            cur = l; order.append(l); secs.setdefault(l, [])
        elif l.strip():
            secs.setdefault(cur, []).append(l.strip())
    where = {p: h for h, ls in secs.items() for p in ls}
    return order, secs, where
O, A, B = sys.argv[1:4]
oo, os_, ow = parse(O); ao, as_, aw = parse(A); bo, bs, bw = parse(B)
heads = list(ao) + [h for h in bo if h not in ao]
result = {h: [] for h in heads}
seen = set()
for p in list(aw) + [p for p in bw if p not in aw]:
    if p in seen: continue
    seen.add(p)
    inA, inB, inO = p in aw, p in bw, p in ow
    keep = (inA and not (inO and not inB)) or (inB and not inO)
    if inA and inO and not inB: keep = False
    if not keep: continue
    if inB and (not inO or bw[p] != ow.get(p)) : h = bw[p]
    else: h = aw.get(p, bw.get(p))
    result.setdefault(h, []).append(p)
out = []
for h in heads:
    out.append(h); out += result.get(h, [])
open(A, 'w').write('\n'.join(out) + '\n')
